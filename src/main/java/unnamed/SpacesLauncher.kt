package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

/**
 * Opens and joins spaces for a screen, and keeps which room is current, whether it replays and
 * whether it plays on its own (RoomNavigator). Options left out take their plain value: no event
 * namespace, and each flag off.
 */
interface SpacesLauncher {
    fun setAutoPlay(autoPlay: Boolean)
    fun isAutoPlay(): Boolean
    fun setReplaying(replaying: Boolean)
    fun isReplaying(): Boolean
    fun setCurrentRoomId(currentRoomId: String?)
    fun getCurrentRoomId(): String?
    fun onRoomStarted(roomId: String)
    fun openHostAnalytics(roomId: String)
    fun refreshCurrentRoom(autoPlay: Boolean = false)
    fun showEndScreen(
        roomId: String,
        title: String?,
        startedAt: Long?,
        isHost: Boolean,
        topics: Set<AudioSpaceTopicItem>,
        fromSpacesTab: Boolean = false,
        isAvailableForReplay: Boolean = false
    )
    fun showCreationDialog()
    fun showScheduledDetails(roomId: String)
    fun joinRoom(
        roomId: String,
        participants: Participants,
        eventNamespace: EventNamespace? = null,
        allowHostToSendToChat: Boolean = false,
        displayReplaySheetEnabled: Boolean = false,
    )
    fun resumeOrOpenRoom()
    fun openRoomWithOptions(
        roomId: String,
        showConnectionSheetEnabled: Boolean,
        eventNamespace: EventNamespace? = null,
        bypassConsumptionPreview: Boolean = false,
        fromSpacesTab: Boolean = false,
    )
    fun openRoomFromStart(roomId: String)
    fun openActionRequired(url: String)

    /** Makes a screen's launcher, released with the screen. */
    interface Factory {
        fun create(activity: HostActivity, releaseCompletable: CompletableAction): SpacesLauncher
    }
}
