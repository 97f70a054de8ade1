package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning listenerJoinTimeMs of a RoomState.
 */
internal object ListenerJoinTimeGetter {
    fun get(o: RoomState) = o.listenerJoinTimeMs
}
