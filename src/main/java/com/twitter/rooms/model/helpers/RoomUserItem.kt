package com.twitter.rooms.model.helpers

import com.twitter.rooms.model.RaisedHand
import kotlinx.serialization.Serializable
import unnamed.SpaceParticipantRole

/**
 * One participant of a space as the room screens show them: who they are, their role, and their
 * talking, mute, raised-hand and cohost state.
 */
@Serializable
data class RoomUserItem(
    val twitterUserId: String,
    val periscopeUserId: String? = null,
    val displayName: String = "",
    val isTalking: Boolean = false,
    val username: String = "",
    val status: SpaceParticipantRole = SpaceParticipantRole.LISTENER,
    val isAudioOn: Boolean = false,
    val isAudioPresent: Boolean = false,
    val profileImageUrl: String = "",
    val spaceId: String = "",
    val subtitle: String? = null,
    val isLocallyMuted: Boolean = false,
    val isPrimaryAdmin: Boolean = false,
    val raisedHand: RaisedHand? = null,
    val isInvitedToCohost: Boolean = false,
    val isPendingCohost: Boolean = false,
    val hasNftAvatar: Boolean = false
) {
    val name: String
        get() = displayName

    val imageUrl: String
        get() = profileImageUrl

    val twitterUserIdLong: Long?
        get() = twitterUserId.toLongOrNull()
}
