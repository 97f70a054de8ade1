/*
 * Identifies a list by its owner user and a string list id.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class RetrieveListParams(
    val ownerId: UserIdentifier,
    val listId: String
)
