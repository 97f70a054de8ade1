/*
 * Groups direct-message search results with their total count and a nullable cursor.
 */
package unnamed

data class DMSearchResults(
    val totalResults: Int,
    val cursor: String?,
    val results: List<DMSearchResult>
)
