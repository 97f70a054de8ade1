/*
 * On a share-sheet block event, has the view model run SpaceJoinStateHandler against its current
 * state.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class ReloadActionHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.BlockEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.BlockEvent) {
        viewModel.updateState(
            SpaceJoinStateHandler(viewModel)
        )
    }
}
