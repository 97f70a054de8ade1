/*
 * Immutable view state carrying one enabled flag, false by default.
 */
package unnamed

data class RoomReplayDockStubViewState(
        val enabled: Boolean = false
) : ViewState
