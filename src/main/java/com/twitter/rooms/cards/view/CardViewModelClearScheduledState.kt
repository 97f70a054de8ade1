package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState

/**
 * **************** C L E A R   S C H E D U L E D   S T A T E ****************
 */
class CardViewModelClearScheduledState(private val state: SpaceState) : (SpaceState) -> SpaceState {
    /**
     * Expects the captured state to be Scheduled, or the cast throws; the current state is
     * ignored.
     */
    override fun invoke(currentState: SpaceState) = (state as SpaceState.Scheduled).copy(reminderSent = false)
}
