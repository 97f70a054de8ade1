/*
 * Item view actions; Show carries the action item to display.
 */
package unnamed

sealed class ItemAction2 : ViewState2 {
    data class Show(val item: ActionItem) : ItemAction2()
}
