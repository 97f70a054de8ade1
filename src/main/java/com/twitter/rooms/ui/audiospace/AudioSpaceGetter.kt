/*
 * Selector that reads the audioSpace field of an AudioSpaceViewState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

internal object AudioSpaceGetter {
    fun get(o: AudioSpaceViewState) = o.audioSpace
}
