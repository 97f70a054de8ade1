/*
 * Declares a contract that fetches a user's badge count of a given type as a Single.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface BadgeCountFetcher {
    fun fetchBadgeCount(userIdentifier: UserIdentifier, badgeCountType: String): Single<BadgeCount>
}
