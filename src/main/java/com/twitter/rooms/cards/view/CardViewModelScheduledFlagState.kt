package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState

/**
 * **************** S C H E D U L E D   F L A G   S T A T E ****************
 */
class CardViewModelScheduledFlagState(private val scheduledState: SpaceState.Scheduled) : (SpaceState) -> SpaceState {
    /**
     * Copies the Scheduled state captured at creation, not the current one, with reminderSent set.
     */
    override fun invoke(currentState: SpaceState) = scheduledState.copy(reminderSent = true)
}
