package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

/**
 * **************** L E A V E   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelLeaveClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.LeaveClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.LeaveClicked) {
        // The event's fields are not read; this leaves the view model's current space.
        spacesCardViewModel.leaveSpace()
    }
}
