/*
 * A sealed, serializable hierarchy lists the room screens a caller can request. Data classes carry
 * each screen's arguments, and objects stand for screens that need none. Because the class is
 * sealed, a `when` over it can be exhaustive, and kotlinx.serialization can encode any subtype
 * polymorphically.
 */
package com.twitter.rooms.subsystem.api.models

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceMode
import kotlinx.serialization.Serializable
import unnamed.InviteType
import unnamed.ParticipantFilter

/**
 * RoomView types
 */
@Serializable
sealed class RoomViewType {

    /**
     * maxInvites defaults to null, so callers may leave it out.
     */
    @Serializable
    data class InviteView(val inviteType: InviteType, val maxInvites: Int? = null) :
        RoomViewType()

    @Serializable
    object CreationView : RoomViewType()

    @Serializable
    object SpaceView : RoomViewType()

    @Serializable
    object ConsumptionPreviewView : RoomViewType()

    /**
     * tabFilter defaults to null when the caller gives no filter.
     */
    @Serializable
    data class ManageSpeakersView(val tabFilter: ParticipantFilter? = null) : RoomViewType()

    /**
     * description is nullable but has no default, so every constructor call must pass it, even as
     * null.
     */
    @Serializable
    data class ScheduleSpaceView(
        val description: String?,
        val isSpaceRecording: Boolean
    ) : RoomViewType()

    @Serializable
    data class ScheduleSpaceTicketView(val scheduledSpace: ScheduledSpace) : RoomViewType()

    @Serializable
    data class ScheduleSpaceDetailsView(val roomMode: RoomScheduledSpaceMode) : RoomViewType()

    @Serializable
    data class HostReconnectView(val roomId: String) : RoomViewType()

    @Serializable
    object ReplayView : RoomViewType()

    @Serializable
    object Default : RoomViewType()
}
