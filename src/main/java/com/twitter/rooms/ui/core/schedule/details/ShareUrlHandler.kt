/*
 * Reads the current state as a participant state and shares its ticket's product name through a
 * ShareUrl action.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ObjectUtils
import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.RoomScheduledSpaceDetailsState

internal class ShareUrlHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (RoomScheduledSpaceDetailsState) -> Unit {

    override fun invoke(it: RoomScheduledSpaceDetailsState) {
        val participantState = ObjectUtils.cast(it, RoomScheduledSpaceDetailsState.ParticipantState::class.java)
        // When the ticket info or its product name is null, no action is sent at all.
        participantState.ticketInfo?.productName?.let { name ->
            viewModel.sendAction(RoomScheduledSpaceDetailsAction.ShareUrl(name))
        }
    }
}
