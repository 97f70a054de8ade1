package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

/**
 * **************** M U T E   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelMuteClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.MuteClicked) -> Unit {
    /**
     * Pending is cleared first, then the room reloads; the event itself is never read.
     */
    override fun invoke(event: SpaceCardEvent.MuteClicked) {
        spacesCardViewModel.pendingClearer.clearPending()
        spacesCardViewModel.reloadRoom()
    }
}
