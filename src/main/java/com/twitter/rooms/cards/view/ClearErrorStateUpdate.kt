package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Idle

/**
 * Drops the current state, including an earlier Banned, back to Idle.
 */
internal object ClearErrorStateUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
