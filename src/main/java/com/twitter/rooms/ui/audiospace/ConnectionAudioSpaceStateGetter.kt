package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning the connectionAudioSpaceState field of a RoomState.
 */
internal object ConnectionAudioSpaceStateGetter {
    fun get(o: RoomState) = o.connectionAudioSpaceState
}
