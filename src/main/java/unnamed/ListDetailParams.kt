/*
 * Bundles user id, list id, screen name and slug into one value.
 */
package unnamed

data class ListDetailParams(
    val userId: Long,
    val listId: Long,
    val screenName: String,
    val slug: String
)
