/*
 * Passes each room state, along with the atomic reference this forwarder was built with, to the
 * view model's handleStateChange.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.AtomicRef
import unnamed.RoomState

internal class StateForwarder(private val model: RoomAudioSpaceViewModel, private val stateRef: AtomicRef) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        model.handleStateChange(state, stateRef)
    }
}
