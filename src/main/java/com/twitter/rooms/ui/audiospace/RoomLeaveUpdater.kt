/*
 * Leaves the room in a fixed order: it records the exit with the current panel, clears room state,
 * and then dispatches a share-sheet dismissal.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.ShareSheetAction

internal class RoomLeaveUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) = model.run {
        analytics.trackRoomExit(state.currentPanel)
        stateManager.clearRoomState()
        dispatchAction(ShareSheetAction.ShareSheetDismissed)
    }

}
