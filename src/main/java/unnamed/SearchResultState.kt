/*
 * States of a search: idle, loading, no results for a query, or results.
 */
package unnamed

sealed interface SearchResultState {
    object Idle : SearchResultState
    object Loading : SearchResultState
    data class NoResults(val query: String) : SearchResultState
    data class Result(val result: List<CommunityResult> = emptyList()) : SearchResultState
}
