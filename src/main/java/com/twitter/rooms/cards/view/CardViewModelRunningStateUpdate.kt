/*
 * A reducer that replaces the current state with a Scheduled state. That state is built from the
 * captured creator, title, scheduled start, reminder flag and hashtags.
 */
package com.twitter.rooms.cards.view

import unnamed.AudioSpaceMetadata
import unnamed.AudioSpaceParticipant
import unnamed.HashTag
import unnamed.SpaceState

/**
 * **************** R U N N I N G   S T A T E   U P D A T E ****************
 */
internal class CardViewModelRunningStateUpdate(val creator: AudioSpaceParticipant,
                                               val title: String,
                                               val scheduledStartTime: Long?,
                                               val spacesCardViewModel: SpacesCardViewModel,
                                               val reminderSent: Boolean,
                                               val metaData: AudioSpaceMetadata,
                                               val hashTags: List<HashTag>) : (SpaceState) -> SpaceState {
    override fun invoke(currentState: SpaceState): SpaceState.Scheduled {
        // Display mode and ticket state come from the view model when this runs. Ticket state is
        // derived from the captured metadata by ticketStateFor, which is the only use of metaData.
        return SpaceState.Scheduled(creator,
            title,
            scheduledStartTime,
            spacesCardViewModel.displayMode,
            reminderSent,
            spacesCardViewModel.ticketStateFor(metaData),
            hashTags)
    }
}
