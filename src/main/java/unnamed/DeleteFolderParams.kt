/*
 * Immutable pair of an owner identifier and a folder id.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal data class DeleteFolderParams(
        val ownerId: UserIdentifier,
        val folderId: String,
)
