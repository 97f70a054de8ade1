package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Logs a space's (an audio room's) client events under the "audiospace" page, through [Analytics]:
 * the room screen's taps, the replay dock, the settings and the space's own steps. Once the room is
 * joined each event carries its details: the room id, the chat channel and whether the user speaks.
 */
open class RoomsScribeReporter @JvmOverloads constructor(
    private val user: UserIdentifier = UserIdentifier.getCurrent()
) {
    private var roomId: String? = null
    private var channelId: String? = null
    private var roomToken: String? = null
    private var speaking = false

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setChannel(channelId: String?, roomToken: String?) {
        this.channelId = channelId
        this.roomToken = roomToken
    }

    fun setSpeaking(speaking: Boolean) {
        this.speaking = speaking
    }

    /** Forgets the room: later events carry no room details. */
    fun release() {
        roomId = null
        channelId = null
        roomToken = null
        speaking = false
    }

    fun logLeaveTapped() = log("room", "leave", "click")

    fun logCloseTapped() = log("room", "close", "click")

    fun logFollow() = log("room", "user", "follow")

    fun logMuteChanged(muted: Boolean) = log("room", "mic", if (muted) "mute" else "unmute")

    fun logCohostRequested() = log("room", "cohost", "request")

    fun logComposerClosed() = log("composer", "", "close")

    fun logSettingsChanged(setting: Any?) = log("settings", setting?.toString().orEmpty().lowercase(), "change")

    fun reportRequestToSpeak() = log("room", "request_to_speak", "click")

    fun reportSpaceCreated() = log("creation", "space", "create")

    fun reportScheduledSpaceStarted() = log("creation", "scheduled_space", "start")

    fun reportViewed() = log("room", "", "impression")

    fun reportMoreSettingsShown() = log("settings", "more", "impression")

    fun reportLastItemShown() = log("room", "last_item", "impression")

    fun reportHostReconnect(prefix: String?) = log("room", prefix ?: "host", "reconnect")

    fun reportReplayJoined() = log("replay", "", "join")

    fun reportReplayRequestPositiveClick() = log("replay", "request", "click")

    fun replayDockExit() = log("replay_dock", "", "exit")

    fun setReplayDockPause() = log("replay_dock", "", "pause")

    fun scribeTranscriptionToggle() = log("settings", "transcription", "toggle")

    fun scribeSoundEffectsToggle() = log("settings", "sound_effects", "toggle")

    private fun log(component: String, element: String, action: String) {
        val event = ClientEventLog(user).setEventNameParts(PAGE, "", component, element, action)
        roomId?.let { event.setDetails("room_id=$it;channel_id=${channelId.orEmpty()};speaking=$speaking") }
        Analytics.log(event)
    }

    private companion object {
        const val PAGE = "audiospace"
    }
}
