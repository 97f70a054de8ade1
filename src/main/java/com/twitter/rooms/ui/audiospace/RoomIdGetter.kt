package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning the roomId field of a RoomState.
 */
internal object RoomIdGetter {
    fun get(o: RoomState) = o.roomId
}
