package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning the roomId field of an AudioSpaceViewState.
 */
internal object RoomIdGetter {
    fun get(o: AudioSpaceViewState) = o.roomId
}
