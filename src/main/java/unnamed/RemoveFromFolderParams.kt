/*
 * Identifies the owner, the folder and the tweet for removing that tweet from that folder.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class RemoveFromFolderParams(val ownerId: UserIdentifier, val folderId: String, val tweetId: String)
