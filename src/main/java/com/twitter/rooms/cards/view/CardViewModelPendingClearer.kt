package com.twitter.rooms.cards.view

/**
 * **************** P E N D I N G   C L E A R E R ****************
 */
internal class CardViewModelPendingClearer(val spacesCardViewModel: SpacesCardViewModel) : () -> Unit {
    override fun invoke() {
        // Sets the pending flag back to false; repeated calls give the same result.
        spacesCardViewModel.pending.set(false)
    }
}
