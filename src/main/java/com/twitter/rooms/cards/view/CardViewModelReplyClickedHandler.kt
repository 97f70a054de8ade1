package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

/**
 * **************** R E P L Y   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelReplyClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.ReplyClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.ReplyClicked) {
        // The event's fields are not read; the reply targets the view model's own space.
        spacesCardViewModel.replyToSpace()
    }
}
