/*
 * On a share-sheet hide event, has the view model run ShareUrlHandler on its current state.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class ShareClickHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.HideEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.HideEvent) {
        viewModel.updateState(
            ShareUrlHandler(viewModel)
        )
    }
}
