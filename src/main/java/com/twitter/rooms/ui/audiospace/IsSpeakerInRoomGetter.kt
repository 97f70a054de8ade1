package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning the isSpeakerInRoom flag of an AudioSpaceViewState.
 */
internal object IsSpeakerInRoomGetter {
    fun get(o: AudioSpaceViewState) = o.isSpeakerInRoom
}
