/*
 * Maps a share-sheet reset event to the Record action on the view model, ignoring the event's
 * contents.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.ShareSheetEvent

internal class RecordClickHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.ResetEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.ResetEvent) {
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.Record)
    }
}
