package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Idle

/**
 * Ignores the current state, so an earlier redirect Banned becomes Idle.
 */
internal object ClearUnauthorizedRedirectUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
