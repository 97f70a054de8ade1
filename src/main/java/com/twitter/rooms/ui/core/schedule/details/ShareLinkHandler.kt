/*
 * Forwards the settings type chosen in a share-sheet option click to the view model's share-option
 * handling.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent

internal class ShareLinkHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (ShareSheetEvent.ShareOptionClicked) -> Unit {

    override fun invoke(share: ShareSheetEvent.ShareOptionClicked) {
        viewModel.onShareOption(share.settingsType)
    }
}
