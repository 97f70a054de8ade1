/*
 * Search screen states; of the cases here only NoResults carries data, the query that found
 * nothing.
 */
package unnamed

sealed class SearchState2 {
    object Loading : SearchState2()
    object Initial : SearchState2()
    data class NoResults(val queryString: String) : SearchState2()
    object Failure : SearchState2()
}
