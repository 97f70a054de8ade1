/*
 * Immutable view state for search tabs, selection and recent rows.
 */
package unnamed

data class DMSearchTabViewState(
    val tabs: List<SearchTab>,
    val selectedTab: SearchTab,
    val shouldShowTabs: Boolean,
    val recentSearches: List<InboxRow>
) : EmptyMarker18
