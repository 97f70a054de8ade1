package com.twitter.rooms.cards.view

/**
 * **************** E R R O R   H A N D L E R ****************
 */
class CardViewModelErrorHandler(val spacesCardViewModel: SpacesCardViewModel) : (Throwable) -> Unit {
    /**
     * Any throwable, whatever its type, resets the card to Idle and is otherwise dropped.
     */
    override fun invoke(t: Throwable) {
        spacesCardViewModel.setState(CardViewModelResetState)
    }
}
