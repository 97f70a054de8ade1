/*
 * Immutable view state holding one flag, show, which defaults to false.
 */
package unnamed

data class RoomShareNudgeStubViewState(val show: Boolean = false) : ViewState
