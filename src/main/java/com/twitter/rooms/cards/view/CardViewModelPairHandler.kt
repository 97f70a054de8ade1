package com.twitter.rooms.cards.view

import unnamed.AudioSpaceMetadata
import unnamed.Participants

/**
 * **************** P A I R   H A N D L E R ****************
 */
class CardViewModelPairHandler(val spacesCardViewModel: SpacesCardViewModel) : (Pair<AudioSpaceMetadata,
    Participants>) -> Unit {
    /**
     * The pair is unpacked in order: metadata first, participants second, into one room update.
     */
    override fun invoke(p: Pair<AudioSpaceMetadata, Participants>) {
        spacesCardViewModel.updateRoom(p.first, p.second)
    }
}
