/*
 * Models search results as one of four concrete states, each carrying its own loading flag
 * alongside its items or query.
 */
package unnamed

sealed class SearchResultsState(open val isLoading: Boolean) : EmptyMarker18 {
    data class Empty(override val isLoading: Boolean) : SearchResultsState(isLoading)
    data class Content(override val isLoading: Boolean, val items: List<InboxRow>) : SearchResultsState(isLoading)

    sealed class SearchResultsSubstate(override val isLoading: Boolean) : SearchResultsState(isLoading) {
        data class NoConnection(override val isLoading: Boolean) : SearchResultsSubstate(isLoading)
        data class NoResults(override val isLoading: Boolean, val query: CharSequence) : SearchResultsSubstate(isLoading)
    }

    /**
     * Each branch copies its own data class, so only the flag changes and the concrete kind and
     * fields stay. For example, NoResults(false, "ab").withLoading(true) gives NoResults(true,
     * "ab").
     */
    fun withLoading(isLoading: Boolean) = when (this) {
        is Empty -> copy(isLoading = isLoading)
        is SearchResultsSubstate.NoResults -> copy(isLoading = isLoading)
        is SearchResultsSubstate.NoConnection -> copy(isLoading = isLoading)
        is Content -> copy(isLoading = isLoading)
    }
}
