/*
 * Closed set of list item states: five singleton objects plus CheckedItem, which pairs an item
 * with its checked flag.
 */
package unnamed

sealed class ListItemState : EmptyMarker7 {
    object Shown : ListItemState()
    object Hidden : ListItemState()
    object Loading : ListItemState()
    object Failed : ListItemState()
    object Dismissed : ListItemState()
    class CheckedItem(val item: ListItem, val isChecked: Boolean) : ListItemState()
}
