/*
 * Bundles page, userId, count and an optional screeName, null by default.
 */
package unnamed

data class ListsParams(
    val page: Int,
    val userId: Long,
    val screeName: String? = null,
    val count: Int,
)
