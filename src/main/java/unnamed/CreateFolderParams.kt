/*
 * Holds the owner and the name needed to create a folder, compared by value.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class CreateFolderParams(val ownerId: UserIdentifier, val name: String)
