/*
 * Serializable navigation arguments for a finished room: id, optional title and start time, host
 * flag, topics, origin tab flag and replay availability.
 */
package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.AudioSpaceTopicItem
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class RoomEndScreenArgs(
    val roomId: String,
    val title: String?,
    val startedAt: Long?,
    val isHost: Boolean,
    val topics: Set<AudioSpaceTopicItem>,
    val fromSpacesTab: Boolean,
    val isAvailableForReplay: Boolean
) : NavigationArgs
