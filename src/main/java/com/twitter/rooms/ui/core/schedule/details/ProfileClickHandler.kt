/*
 * On a skip event, has the view model run ProfileStateHandler against its current state, which
 * sends a profile click.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class ProfileClickHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.SkipEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.SkipEvent) {
        viewModel.updateState(
            ProfileStateHandler(viewModel)
        )
    }
}
