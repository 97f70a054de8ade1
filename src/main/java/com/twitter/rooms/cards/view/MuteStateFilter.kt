/*
 * For a Replay snapshot of the matching space only, queues a reducer that turns the card into an
 * Ended state; other states are ignored.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Replay

internal class MuteStateFilter(private val spaceId: String, private val model: SpacesCardViewModel) :
    (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        if (state is Replay && spaceId == state.spaceId) {
            model.setState(MuteStateUpdate(state))
        }
    }
}
