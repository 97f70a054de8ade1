package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState

/**
 * **************** I D L E   S T A T E ****************
 */
internal object CardViewModelIdleState : (SpaceState) -> SpaceState {
    /**
     * Same result as the reset state: every input maps to Idle.
     */
    override fun invoke(currentState: SpaceState) = SpaceState.Idle
}
