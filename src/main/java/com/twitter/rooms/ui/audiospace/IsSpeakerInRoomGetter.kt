package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

/**
 * Selector returning the isSpeakerInRoom flag of a RoomState.
 */
internal object IsSpeakerInRoomGetter {
    fun get(o: RoomState) = o.isSpeakerInRoom
}
