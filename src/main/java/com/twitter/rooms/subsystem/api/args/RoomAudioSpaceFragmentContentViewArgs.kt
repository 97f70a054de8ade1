/*
 * A serializable navigation argument with no fields; the single object marks navigation to this
 * content view.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object RoomAudioSpaceFragmentContentViewArgs : NavigationArgs
