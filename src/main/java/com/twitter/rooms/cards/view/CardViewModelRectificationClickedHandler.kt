package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

/**
 * **************** R E C T I F I C A T I O N   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelRectificationClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.RectificationClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.RectificationClicked) {
        // The launcher is fetched through get() on each click, then opens the event's rectify URL.
        spacesCardViewModel.spacesLauncher.get().openSpace(event.rectifyUrl)
    }
}
