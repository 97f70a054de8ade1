package unnamed

/**
 * View state for business list selection.
 *
 * @param loading Indicates that the list items are currently being loaded.
 */
data class BusinessListSelectionViewState(
   val loading: Boolean = false,
   val screenTitle: Int,
   val listItems: List<RowItem> = emptyList(),
   val searchHint: Int
) : ViewState2
