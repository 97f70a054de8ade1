package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.subsystem.api.models.ScheduledSpace
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Defines the args needed for the room scheduled space ticket
 *
 * @param scheduledSpace data model for scheduled space
 */
@Serializable
data class RoomScheduledSpaceTicketFragmentContentViewArgs(
    val scheduledSpace: ScheduledSpace
) : NavigationArgs
