/*
 * Reacts to a share-sheet back event by first preparing the view model's space actions for
 * editing, then sending the Edit action.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsAction
import unnamed.ShareSheetEvent

internal class BroadcastEditHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.BackEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.BackEvent) {
        viewModel.spaceActions.prepareEdit()
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.Edit)
    }
}
