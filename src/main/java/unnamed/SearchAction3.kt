package unnamed

/**
 * Search actions; the object cases carry no data.
 */
sealed class SearchAction3 {
    /** Executes a new search, using the given query string. */
    data class QuerySearch(val query: String) : SearchAction3()

    /** Changes the currently displayed search tab. */
    data class ChangeCurrentSearchTab(val tab: SearchTab) : SearchAction3()

    object ClearSearch : SearchAction3()

    object CloseSearch : SearchAction3()

    object ResetSearch : SearchAction3()
}
