/*
 * Checks a state snapshot and, only for a Replay whose space id matches the title update, queues a
 * reducer that applies the new title.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Replay
import unnamed.SpaceTitleUpdate

internal class AvatarFilter(private val titleUpdate: SpaceTitleUpdate, private val model: SpacesCardViewModel) :
    (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        if (state is Replay && titleUpdate.spaceId == state.spaceId) {
            model.setState(AvatarUpdate(state, titleUpdate))
        }
    }
}
