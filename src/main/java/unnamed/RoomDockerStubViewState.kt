/*
 * A view state with a single show flag, false by default.
 */
package unnamed

data class RoomDockerStubViewState(val show: Boolean = false) : ViewState
