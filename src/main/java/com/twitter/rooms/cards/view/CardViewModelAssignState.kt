package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState

/**
 * **************** A S S I G N _ S T A T E ****************
 */
internal class CardViewModelAssignState(val ended: SpaceState.Ended) : (SpaceState) -> SpaceState {
    /**
     * Returns the given Ended state as is, discarding whatever state came before.
     */
    override fun invoke(currentState: SpaceState) = ended
}
