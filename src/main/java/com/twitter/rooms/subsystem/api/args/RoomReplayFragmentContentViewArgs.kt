/*
 * A stateless singleton, so navigating with these arguments passes no data.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object RoomReplayFragmentContentViewArgs : NavigationArgs
