/*
 * Value-compared holder for an owner identifier plus folder and tweet string IDs.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class AddToFolderParams(
    val ownerId: UserIdentifier,
    val folderId: String,
    val tweetId: String,
)
