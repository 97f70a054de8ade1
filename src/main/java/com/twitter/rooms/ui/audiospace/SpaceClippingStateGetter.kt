/*
 * Selector returning the spaceClippingState field of an AudioSpaceViewState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.AudioSpaceViewState

internal object SpaceClippingStateGetter {
    fun get(o: AudioSpaceViewState) = o.spaceClippingState
}
