package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.helpers.RoomUserItem
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * @property user The [RoomUserItem] that should be shown in the profile.
 */
@Serializable
data class RoomProfileArgs(val user: RoomUserItem) : NavigationArgs
