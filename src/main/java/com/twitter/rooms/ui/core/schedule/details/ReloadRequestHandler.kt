/*
 * On a share-sheet close event, has the view model run SpaceDetailsReloadHandler on its current
 * state, which refetches the space.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class ReloadRequestHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.CloseEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.CloseEvent) {
        viewModel.updateState(
            SpaceDetailsReloadHandler(viewModel)
        )
    }
}
