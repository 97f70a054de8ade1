/*
 * Reducer that returns the captured Replay with its title replaced by the update's title.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Replay
import unnamed.SpaceTitleUpdate

internal class AvatarUpdate(private val state: SpaceState, private val titleUpdate: SpaceTitleUpdate) :
    (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        // The incoming state is not consulted, and the cast holds because AvatarFilter builds this
        // only from a Replay.
        return (this.state as Replay).copy(title = titleUpdate.title)
    }
}
