/*
 * Selector returning an AudioSpaceViewState's audioSpace field, the same field AudioSpaceGetter
 * reads.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

internal object AudioSpaceValueGetter {
    fun get(o: AudioSpaceViewState) = o.audioSpace
}
