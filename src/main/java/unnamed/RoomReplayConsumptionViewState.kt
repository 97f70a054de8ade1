/*
 * Immutable state for a room replay screen. Every field has a default, so the no-argument
 * constructor gives a disabled, not playing, not seeking state at position zero; changed states
 * can be made through the generated copy.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * Defaults are role UNKNOWN, followState IS_OWN_PROFILE, playback speed Default and an empty
 * topicIds set, with every nullable host, speaker and room field null.
 */
data class RoomReplayConsumptionViewState(
    val isEnabled: Boolean = false,
    val isPlaying: Boolean = false,
    val isHost: Boolean = false,
    val hasSpeaker: Boolean = false,
    val role: ParticipantRole2 = ParticipantRole2.UNKNOWN,
    val speakingName: String? = null,
    val speakingAvatarURL: String? = null,
    val hostName: String? = null,
    val hostAvatarURL: String? = null,
    val hostTwitterId: Long? = null,
    val isHostProtectedAccount: Boolean = false,
    val title: String? = null,
    val followState: FollowState = FollowState.IS_OWN_PROFILE,
    val startTime: Long? = null,
    val roomId: String? = null,
    val currentPlaybackSpeed: PlaybackSpeed = PlaybackSpeed.Default,
    val currentPlaybackPositionMs: Long = 0,
    val totalPlaybackLengthMs: Long = 0,
    val seekPositionMs: Long = 0,
    val isSeeking: Boolean = false,
    val isPlaybackComplete: Boolean = false,
    val hostUserItem: RoomUserItem? = null,
    val speakerUserItem: RoomUserItem? = null,
    val areTranscriptionsEnabled: Boolean = false,
    val replayStartTimeSeconds: Long? = null,
    val isEditingStartTime: Boolean = false,
    val topicIds: Set<String> = emptySet(),
): EmptyMarker18
