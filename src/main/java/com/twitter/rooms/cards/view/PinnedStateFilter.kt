/*
 * For a Replay snapshot of the matching space, queues a reducer resetting replay playback to
 * DEFAULT; other states or spaces are ignored.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Replay

internal class PinnedStateFilter(private val spaceId: String, private val model: SpacesCardViewModel) :
    (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        if (state is Replay && spaceId == state.spaceId) {
            model.setState(PinnedStateUpdate(state))
        }
    }
}
