/*
 * Callback for dismissal and for a selected user, with an optional tweet.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserActionListener {
    fun onDismiss()
    fun onUserSelected(tweet: Tweet2?, selectedUser: UserIdentifier)
}
