/*
 * Immutable view state for settings search: the query, the matching items, and the empty and
 * no-results flags.
 */
package unnamed

data class SettingsSearchResultsViewState(
    val query: String = "",
    val results: List<SearchableItem> = emptyList(),
    val isEmpty: Boolean = true,
    val isNoResults: Boolean = false
) : EmptyMarker18
