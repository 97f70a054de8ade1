/*
 * Search screen UI events: tab selection, recent-search click, retry and clear.
 */
package unnamed

internal sealed class SearchUiEvent : EmptyMarker7 {
    data class TabSelected(val type: SearchTab) : SearchUiEvent()
    data class RecentSearchClicked(val item: RecentSearchRow) : SearchUiEvent()
    object Retry : SearchUiEvent()
    object Clear : SearchUiEvent()
}
