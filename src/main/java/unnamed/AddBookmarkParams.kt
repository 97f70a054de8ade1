/*
 * Immutable pair of the acting user and the tweet id to bookmark.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class AddBookmarkParams(
        val currentUser: UserIdentifier,
        val tweetId: String
)
