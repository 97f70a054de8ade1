package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.AudioSpaceEntryPoint
import unnamed.NavigationArgs

/**
 * Every property must be serializable too, so the previous view (an AudioSpaceEntryPoint, as in
 * RoomCohostSwitchToListeningArgs) needs a serializer.
 */
@Serializable
data class RoomPermissionsArgs(val previousView: AudioSpaceEntryPoint) : NavigationArgs
