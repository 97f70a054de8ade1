/*
 * Sealed view state whose only shown case is an empty screen.
 */
package unnamed

sealed class ScreenState : ViewState {
    object ScreenStateEmpty : ScreenState()
}
