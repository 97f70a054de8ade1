/*
 * Immutable view state for the room docker: whether it shows, the current user's mute and speaker
 * status, host details, who is talking, counts, room identity and type, description and newly
 * added speakers.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * As a data class it gets equals and copy over every field. The defaults describe a hidden docker
 * with the user muted and the CREATION manager type.
 */
data class RoomDockerViewState(
    val show: Boolean = false,
    val isCurrentUserMuted: Boolean = true,
    val isCurrentUserSpeaker: Boolean = false,
    val hostDisplayName: String? = null,
    val hostAvatarUrl: String? = null,
    val hostUserId: Long? = null,
    val isTalking: Boolean = false,
    val isTalkingName: String? = null,
    val participantsListSize: Int = 0,
    val roomId: String? = null,
    val roomManagerType: RoomManagerType = RoomManagerType.CREATION,
    val description: String? = null,
    val isSpaceRecording: Boolean = false,
    val isHostDisconnected: Boolean = false,
    val requestToSpeakCount: Int = 0,
    val newSpeakers: Set<RoomUserItem> = emptySet(),
    val narrowCastSpaceType: NarrowCastSpaceType = NarrowCastSpaceType.Default
) : ViewState2
