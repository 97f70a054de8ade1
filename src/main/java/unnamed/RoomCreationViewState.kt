/*
 * Room creation view state; by default it is disabled, with privacy 0 and no scheduled broadcast.
 */
package unnamed

data class RoomCreationViewState(
    val isEnabled: Boolean = false,
    val privacyControl: Int = 0,
    val scheduledBroadcast: ScheduledBroadcast? = null
) : ViewState2
