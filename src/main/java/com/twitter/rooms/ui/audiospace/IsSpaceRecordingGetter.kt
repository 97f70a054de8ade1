package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning the isSpaceRecording flag of a RoomState.
 */
internal object IsSpaceRecordingGetter {
    fun get(o: RoomState) = o.isSpaceRecording
}
