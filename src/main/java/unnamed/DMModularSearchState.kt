/*
 * Immutable search screen state: query text, selected tab and recent search rows.
 */
package unnamed

data class DMModularSearchState(
    val query: String = "",
    val selectedTab: SearchTab = SearchTab.All,
    val recentSearches: List<InboxRow.RecentSearchRow> = emptyList()
)
