/*
 * Maps a share-sheet show event to the Chat action on the view model; the event's own contents are
 * not read.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.ShareSheetEvent

internal class ChatClickHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.ShowEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.ShowEvent) {
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.Chat)
    }
}
