/*
 * Owner and list id identifying a list to delete.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class DeleteListParams(
    val owner: UserIdentifier,
    val listId: String
)
