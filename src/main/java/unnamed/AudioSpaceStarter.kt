package unnamed

/**
 * Opens the audio space that a live event's hero shows, through the screen's [SpacesLauncher]: a
 * live space to join, a scheduled space's details (where its reminder is set), or a recorded space
 * played from its start.
 */
class AudioSpaceStarter(private val spacesLauncher: SpacesLauncher) {

    fun joinLiveSpace(broadcastId: String) {
        spacesLauncher.openRoomWithOptions(broadcastId, showConnectionSheetEnabled = true)
    }

    fun setReminder(broadcastId: String) {
        spacesLauncher.showScheduledDetails(broadcastId)
    }

    fun openRecordedSpace(broadcastId: String) {
        spacesLauncher.openRoomFromStart(broadcastId)
    }
}
