/*
 * Holds a nullable description and a recording flag in one kotlinx-serializable data class
 * implementing DmInboxContract.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class RoomScheduledSpaceFragmentContentViewArgs(
    val description: String?,
    val isSpaceRecording: Boolean
) : DmInboxContract
