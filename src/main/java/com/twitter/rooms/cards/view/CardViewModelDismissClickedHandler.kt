package com.twitter.rooms.cards.view

import unnamed.PlayerActionChannel
import unnamed.SpaceCardEvent

/**
 * **************** D I S M I S S   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelDismissClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.DismissClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.DismissClicked) {
        // Dismissal goes out through the player action channel; card state is not touched here.
        spacesCardViewModel.playerActionChannel.sendAction(PlayerActionChannel.Action.Dismiss)
    }
}
