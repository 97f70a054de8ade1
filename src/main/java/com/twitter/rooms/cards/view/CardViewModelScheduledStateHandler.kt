package com.twitter.rooms.cards.view

import unnamed.SpaceState

/**
 * **************** S C H E D U L E D   S T A T E   H A N D L E R ****************
 */
class CardViewModelScheduledStateHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceState) -> Unit {
    /**
     * Non-Scheduled states are left alone; a Scheduled one gets reminderSent cleared.
     */
    override fun invoke(state: SpaceState) {
        if (state !is SpaceState.Scheduled) return

        spacesCardViewModel.setState(CardViewModelClearScheduledState(state))
    }
}
