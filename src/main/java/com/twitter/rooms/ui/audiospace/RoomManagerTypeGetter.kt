package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning the roomManagerType field of a RoomState.
 */
internal object RoomManagerTypeGetter {
    fun get(o: RoomState) = o.roomManagerType
}
