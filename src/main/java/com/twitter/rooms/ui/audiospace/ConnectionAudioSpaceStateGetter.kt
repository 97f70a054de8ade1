package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning the connectionAudioSpaceState field of an AudioSpaceViewState.
 */
internal object ConnectionAudioSpaceStateGetter {
    fun get(o: AudioSpaceViewState) = o.connectionAudioSpaceState
}
