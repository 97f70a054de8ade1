/*
 * Bundles a room id, an optional space name and topic ids as navigation arguments.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class RoomRecordingEditNameArgs(
    val roomId: String,
    val spaceName: String?,
    val topicIds: Set<String>
) : NavigationArgs
