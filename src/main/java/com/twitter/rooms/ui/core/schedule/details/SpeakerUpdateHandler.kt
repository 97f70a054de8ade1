/*
 * For a Scheduled state, tells the audio spaces repository to update the speaker for its space id,
 * then notifies the view model with the same id; other states are ignored.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceDetailsState

private class SpeakerUpdateHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (SpaceDetailsState) -> Unit {

    override fun invoke(state: SpaceDetailsState) {
        if (state is SpaceDetailsState.Scheduled) {
            model.audioSpacesRepository.updateSpeaker(
                id = state.spaceId,
            )
            model.onSpeakerUpdated(
                spaceId = state.spaceId,
            )
        }
    }
}
