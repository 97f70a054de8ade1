/*
 * Immutable view state; defaults mean no loading, refresh or error, empty lists and no selected
 * filter.
 */
package unnamed

data class SpacesTabViewState(
  val showLoading: Boolean = false,
  val isRefreshing: Boolean = false,
  val hasError: Boolean = false,
  val filters: List<AudioSpaceFeedFilter,>? = emptyList(),
  val listItems: List<ListItem2,> = emptyList(),
  val selectedFilter: String? = null,
  ):EmptyMarker18
