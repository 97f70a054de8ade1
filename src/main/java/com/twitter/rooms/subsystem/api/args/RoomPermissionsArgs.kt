package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.helpers.PreviousView
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Every property must be serializable too, so PreviousView needs a serializer.
 */
@Serializable
data class RoomPermissionsArgs(val previousView: PreviousView) : NavigationArgs
