package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning listenerJoinTimeMs of an AudioSpaceViewState.
 */
internal object ListenerJoinTimeGetter {
    fun get(o: AudioSpaceViewState) = o.listenerJoinTimeMs
}
