/*
 * Immutable parameters carrying the owner, target folder and new name.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class EditFolderParams(val ownerId: UserIdentifier, val folderId: String, val name: String)
