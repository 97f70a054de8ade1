/*
 * A focus action: either focused, or unfocused with a text value.
 */
package unnamed

sealed class ViewFocusState : ActionType {
    object FocusedState : ViewFocusState()
    data class ViewUnfocused(val text: String) : ViewFocusState()
}
