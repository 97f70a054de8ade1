/*
 * Builds an InProgress space state from a participant snapshot and ignores the current state. The
 * display mode, the collected participants and the currently playing space are read from the view
 * model when the reducer runs, not when it is built.
 */
package com.twitter.rooms.cards.view

import unnamed.AudioSpaceParticipant
import unnamed.Participants
import unnamed.SpaceState

/**
 * **************** L O A D E D   S T A T E   U P D A T E ****************
 */
internal class CardViewModelLoadedStateUpdate(val participants: Participants,
                                              val spacesCardViewModel: SpacesCardViewModel,
                                              val creator: AudioSpaceParticipant,
                                              val title: String) : (SpaceState) -> SpaceState {
    override fun invoke(currentState: SpaceState): SpaceState.InProgress {
        val speakers = participants.speakers
        val dumbNumbers = spacesCardViewModel.collectParticipants(participants)
        val dislayMode = spacesCardViewModel.displayMode
        val total = participants.totalParticipantsNumber
        // This is true only when the launcher's current space id equals this card's spaceId, so a
        // card for a different space gets false.
        val currentlyPlaying = spacesCardViewModel.spacesLauncher.get().currentSpaceId() == spacesCardViewModel.spaceId
        return SpaceState.InProgress(speakers, creator, title, dislayMode, dumbNumbers, total, currentlyPlaying)
    }
}
