/*
 * Immutable view state for a room end screen; its nullable fields default to null, so callers may
 * leave them out.
 */
package unnamed

data class RoomEndScreenViewState constructor(
    val title: String,
    val dateText: String? = null,
    val showMoreSettings: Boolean,
    val showPlayButton: Boolean,
    val showAnalyticsButton: Boolean,
    val speakerList: List<SpeakerState>,
    val topicsString: String? = null,
    val listenerText: String? = null,
    val participants: Participants? = null   
): ViewState2
