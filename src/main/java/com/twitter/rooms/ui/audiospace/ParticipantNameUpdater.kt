/*
 * Opens the access info sheet with the primary admin's name, passing null when findPrimaryAdmin
 * finds no admin.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.findPrimaryAdmin

internal class ParticipantNameUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        val primaryAdmin = state.participants.findPrimaryAdmin()
        model.dispatchAction(ShareSheetAction.ShowSFAccessInfoSheet(primaryAdmin?.name))
    }
}
