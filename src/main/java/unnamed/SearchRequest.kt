/*
 * Models a search as either idle or a query with an optional paging cursor.
 */
package unnamed

sealed class SearchRequest {
    object Idle : SearchRequest()

    data class Search(
        val queryString: String,
        val cursor: String? = null
    ) : SearchRequest()
}
