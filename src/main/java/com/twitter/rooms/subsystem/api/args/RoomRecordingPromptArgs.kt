package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.helpers.RoomUserItem
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs
import unnamed.SpeakerRequestState

/**
 * Every field must be serializable, so SpeakerRequestState and RoomUserItem need serializers for this to
 * compile.
 */
@Serializable
data class RoomRecordingPromptArgs(
    val state: SpeakerRequestState,
    val roomId: String,
    val admins: Set<RoomUserItem>,
    val speakers: Set<RoomUserItem>,
    val listeners: Set<RoomUserItem>,
    val remainingParticipants: Int,
    val primaryAdminId: String,
    val maxAdminCapacity: Int
) : NavigationArgs
