/*
 * On a share-sheet dismissed event, navigates home through the view model's navigator and does
 * nothing else.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class LeaveClickHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.DismissedEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.DismissedEvent) {
        viewModel.navigator.launchHome()
    }
}
