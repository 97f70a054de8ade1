/*
 * A view state hierarchy whose only case here is the Empty singleton.
 */
package unnamed

sealed class SealedState : ViewState {
    object Empty : SealedState()
}
