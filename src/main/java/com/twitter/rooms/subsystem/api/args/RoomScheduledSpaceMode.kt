package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable

/** Defines the mode that the scheduled space will display */
@Serializable
sealed class RoomScheduledSpaceMode {
    /**
     * Every mode carries the room id, so callers can read it without matching on the subtype.
     */
    abstract val roomId: String

    @Serializable
    data class Scheduling(
        override val roomId: String,

        /** Whether the Quick Actions button is shown */
        val showQuickActionsButton: Boolean = false
    ) : RoomScheduledSpaceMode()

    @Serializable
    data class Scheduled(
        override val roomId: String,
    ) : RoomScheduledSpaceMode()
}
