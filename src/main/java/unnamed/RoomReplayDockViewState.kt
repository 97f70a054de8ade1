/*
 * Holds the display state of a room replay dock: room and host details, the current speaker,
 * playback status and progress.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * By default the dock is hidden, reports playing, and has zero progress.
 */
data class RoomReplayDockViewState(
    val show: Boolean = false,
    val roomId: String? = null,
    val startTime: Long? = null,
    val hostName: String? = null,
    val hostAvatarUrl: String? = null,
    val hasSpeaker: Boolean = false,
    val speakerAvatarUrl: String? = null,
    val speakerName: String? = null,
    val isPlaying: Boolean = true,
    val title: String? = null,
    val speakerRole: String? = null,
    val hasHadSpeaker: Boolean = false,
    val isPlaybackComplete: Boolean = false,
    val speakerUserItem: RoomUserItem? = null,
    val currentProgressPercentage: Int = 0,
    val replayStartTime: Long? = null
) : ViewState
