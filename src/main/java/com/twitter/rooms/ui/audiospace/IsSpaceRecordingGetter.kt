package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

/**
 * Selector returning the isSpaceRecording flag of an AudioSpaceViewState.
 */
internal object IsSpaceRecordingGetter {
    fun get(o: AudioSpaceViewState) = o.isSpaceRecording
}
