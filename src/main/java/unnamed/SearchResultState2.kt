/*
 * Search outcomes: Empty, a list of users, no results for a query, or an error for a query.
 */
package unnamed

sealed interface SearchResultState2 {
    object Empty : SearchResultState2
    data class SearchResultList(val results : List<TwitterUser>) : SearchResultState2
    data class NoResultsReturned(val noResultQuery : String) : SearchResultState2
    data class ErrorGettingResults(val errorQuery : String) : SearchResultState2
}
