/*
 * Sends a ProfileClicked action carrying the current participant's id and name, with the view
 * model as its callback.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ObjectUtils
import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.RoomScheduledSpaceDetailsState

internal class ProfileStateHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (RoomScheduledSpaceDetailsState) -> Unit {

    override fun invoke(state: RoomScheduledSpaceDetailsState) {
        // The cast is unchecked, so this must only run while the state is a participant state.
        val participantState = ObjectUtils.uncheckedCast<RoomScheduledSpaceDetailsState.ParticipantState>(state)
        viewModel.sendAction(
            RoomScheduledSpaceDetailsAction.ProfileClicked(
                participantId = participantState.participantId,
                participantName = participantState.participantName,
                callback = viewModel
            )
        )
    }
}
