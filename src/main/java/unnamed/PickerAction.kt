/*
 * Picker commands: show picker or detail for an item, or close.
 */
package unnamed

sealed class PickerAction {
    data class ShowPicker(val item: PickerItem) : PickerAction()
    data class ShowDetail(val item: PickerItem) : PickerAction()
    object Close : PickerAction()
}
