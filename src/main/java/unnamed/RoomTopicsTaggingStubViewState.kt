/*
 * View state carrying one enabled flag, false by default.
 */
package unnamed

data class RoomTopicsTaggingStubViewState(
    val enabled: Boolean = false,
) : ViewState2
