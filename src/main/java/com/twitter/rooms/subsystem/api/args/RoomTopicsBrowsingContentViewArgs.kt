/*
 * Declares serializable navigation arguments that carry no data.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * A single shared object works because there are no fields.
 */
@Serializable
object RoomTopicsBrowsingContentViewArgs : NavigationArgs
