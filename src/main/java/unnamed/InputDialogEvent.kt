/*
 * Events from an input dialog: dismissal, or a save carrying the entered text.
 */
package unnamed

sealed class InputDialogEvent : ActionType {
    object DismissedEvent : InputDialogEvent()
    data class SaveClicked(val input: String) : InputDialogEvent()
}
