package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Reads the same roomManagerType field as RoomManagerTypeGetter.
 */
internal object RoomManagerTypeReader {
    fun get(o: AudioSpaceViewState) = o.roomManagerType
}
