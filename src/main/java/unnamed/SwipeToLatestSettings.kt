/*
 * Answers whether swipe to latest is allowed for a given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface SwipeToLatestSettings {
    fun isAllowedFor(userIdentifier: UserIdentifier): Boolean
}
