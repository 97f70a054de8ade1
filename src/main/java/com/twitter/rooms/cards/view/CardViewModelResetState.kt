package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState

/**
 * **************** R E S E T _ S T A T E ****************
 */
internal object CardViewModelResetState : (SpaceState) -> SpaceState {
    /**
     * Ignores the current state and always returns Idle, whatever it was.
     */
    override fun invoke(currentState: SpaceState) = SpaceState.Idle
}
