/*
 * Models search states as a sealed hierarchy where every variant carries a loading flag and the
 * active query; Empty adds a tab, Content adds rows and a cursor, and the three no-content
 * variants add nothing. copyDelegate changes the two shared fields without the caller knowing the
 * concrete variant, by dispatching to that variant's data class copy.
 */
package unnamed

sealed class SearchState constructor(
    open val isLoading: Boolean,
    open val activeQuery: String,
) : EmptyMarker18 {

    /**
     * The when must name every concrete variant, so a new subclass fails to compile until added
     * here; variant fields such as items stay unchanged.
     */
    fun copyDelegate(
        isLoading: Boolean = this.isLoading,
        activeQuery: String = this.activeQuery,
    ): SearchState = when (this) {
        is Empty -> copy(isLoading = isLoading, activeQuery = activeQuery)
        is NoContentState.NoResults -> copy(isLoading = isLoading, activeQuery = activeQuery)
        is NoContentState.NoConnection -> copy(isLoading = isLoading, activeQuery = activeQuery)
        is Content -> copy(isLoading = isLoading, activeQuery = activeQuery)
        is NoContentState.Unknown -> copy(isLoading = isLoading, activeQuery = activeQuery)
    }

    data class Empty(
        override val isLoading: Boolean,
        override val activeQuery: String,
        val tabType: SearchTab,
    ) : SearchState(isLoading, activeQuery)

    sealed class NoContentState constructor(
        override val isLoading: Boolean,
        override val activeQuery: String,
    ) : SearchState(isLoading, activeQuery) {
        data class NoResults(
            override val isLoading: Boolean,
            override val activeQuery: String,
        ) : NoContentState(isLoading, activeQuery)

        data class NoConnection(
            override val isLoading: Boolean,
            override val activeQuery: String,
        ) : NoContentState(isLoading, activeQuery)

        data class Unknown(
            override val isLoading: Boolean,
            override val activeQuery: String,
        ) : NoContentState(isLoading, activeQuery)
    }

    data class Content(
        override val isLoading: Boolean,
        override val activeQuery: String,
        val items: List<InboxRow>,
        val cursor: String?,
    ) : SearchState(isLoading, activeQuery) {
        /**
         * True only for a non-empty list with a non-null cursor; computed once, on first access.
         */
        val contentAvailable: Boolean by lazy {
            items.isNotEmpty() && cursor != null
        }
    }
}
