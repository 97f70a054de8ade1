package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning the roomManagerType field of an AudioSpaceViewState.
 */
internal object RoomManagerTypeGetter {
    fun get(o: AudioSpaceViewState) = o.roomManagerType
}
