/*
 * Holds the owner, name, privacy flag and optional description for a new list.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class CreateListParams(
    val ownerId: UserIdentifier,
    val listName: String,
    val isPrivate: Boolean,
    val description: String?
)
