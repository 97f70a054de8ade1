/*
 * Immutable snapshot of a room's participants by role, pending cohost invites, counts, optional
 * timeout and recording flag; every field defaults, so an empty instance needs no arguments.
 */
package unnamed

import com.twitter.rooms.model.helpers.CohostInvite
import com.twitter.rooms.model.helpers.RoomUserItem

data class RoomHostReconnectViewState(
    val roomId: String? = null,
    val admins: Set<RoomUserItem> = setOf(),
    val speakers: Set<RoomUserItem> = setOf(),
    val listeners: Set<RoomUserItem> = setOf(),
    val invitedCohosts: Set<CohostInvite> = setOf(),
    val remainingParticipants: Int = 0,
    val maxAdminCapacity: Int = 0,
    val totalParticipants: Int = 0,
    val expectedTimeout: Long? = null,
    val isSpaceRecording: Boolean = false,
) : EmptyMarker18
