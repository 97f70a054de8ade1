/*
 * Serializable navigation arguments carrying two required string ids, an optional broadcast id and
 * the AudioSpaceEntryPoint stored as previousView.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.AudioSpaceEntryPoint
import unnamed.NavigationArgs

@Serializable
data class RoomCohostSwitchToListeningArgs(
    val periscopeId: String,
    val twitterId: String,
    val broadcastId: String?,
    val previousView: AudioSpaceEntryPoint,
) : NavigationArgs
