/*
 * Handles a share-sheet report event by passing the Preset type item to the view model's
 * share-option handling.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent
import unnamed.TypeItem

internal class DismissScreenHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.ReportEvent) -> Unit {

    override fun invoke(it: ShareSheetEvent.ReportEvent) {
        viewModel.onShareOption(TypeItem.Preset)
    }
}
