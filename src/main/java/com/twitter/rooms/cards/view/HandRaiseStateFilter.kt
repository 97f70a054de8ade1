/*
 * Acts only on an Ended snapshot, queuing a reducer that hides the follow-host button; other
 * states are left unchanged.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Ended

internal class HandRaiseStateFilter(private val model: SpacesCardViewModel) : (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        if (state is Ended) {
            model.setState(HandRaiseStateUpdate(state))
        }
    }
}
