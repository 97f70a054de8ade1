package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Idle

/**
 * Replaces the Replay with Idle, so its title and other fields are discarded.
 */
internal object IdleStateUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
