/*
 * Holds the topic landing header's details, follow and interest state, facepile users, and control
 * visibility.
 */
package unnamed

data class TopicLandingHeaderViewState(
    val id: String,
    val name: String,
    val following: Boolean,
    val description: String?,
    val incentiveText: String?,
    val scribeInfo: ClientEventInfo?,
    val facepileUsers: List<CompositeKey>,
    val notInterested: Boolean,
    val hideControls: Boolean,
) : ViewState
