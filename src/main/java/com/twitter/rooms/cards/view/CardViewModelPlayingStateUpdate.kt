/*
 * A reducer that replaces whatever state the view model holds with a Detail state. That state is
 * built from the captured participants, creator, title, scheduled start, ticket state, replay flag
 * and start and end times.
 */
package com.twitter.rooms.cards.view

import unnamed.AudioSpaceParticipant
import unnamed.BroadcastState
import unnamed.Participants
import unnamed.SpaceState

/**
 * **************** P L A Y I N G   S T A T E   U P D A T E ****************
 */
internal class CardViewModelPlayingStateUpdate(val participants: Participants,
                                               val creator: AudioSpaceParticipant,
                                               val title: String,
                                               val scheduledStartTime: Long?,
                                               val spacesCardViewModel: SpacesCardViewModel,
                                               val ticketState: BroadcastState,
                                               val replayAvailable: Boolean,
                                               val startedAt: Long?,
                                               val endedAt: Long?) : (SpaceState) -> SpaceState {
    /**
     * Only the speakers are taken from participants. displayMode is read from the view model when
     * the reducer runs, so it is the mode at that moment.
     */
    override fun invoke(currentState: SpaceState): SpaceState.Detail = SpaceState.Detail(participants.speakers,
        creator,
        title,
        scheduledStartTime,
        spacesCardViewModel.displayMode,
        ticketState,
        replayAvailable,
        startedAt,
        endedAt)
}
