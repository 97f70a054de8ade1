package com.twitter.rooms.cards.view

import unnamed.FeatureFlags
import unnamed.SpaceCardEvent

/**
 * **************** S P A C E   U P D A T E   H A N D L E R ****************
 */
class CardViewModelSpaceUpdateHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.ReplayCardClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.ReplayCardClicked) {
        // Replay details open only for a host while replay is enabled; everyone else, and hosts
        // with the flag off, get the participant list.
        if (event.isHost && FeatureFlags.isRoomReplayEnabled()) spacesCardViewModel.showReplayDetails(
            event.spaceId,
            event.title,
            event.startedAt,
            event.isHost,
            event.topics,
            true)
        else spacesCardViewModel.showReplayParticipants(event.participants, event.spaceId, event.hostId)

    }
}
