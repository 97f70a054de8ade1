/*
 * Uses the room's origin to decide whether an end-or-leave click asks for confirmation or leaves
 * at once.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomOrigin
import unnamed.RoomState
import unnamed.ShareSheetAction

internal class CreationOrLeaveUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) = model.run {
        // A room whose origin is CREATION gets an end confirmation prompt instead of being cleared
        // immediately.
        if (state.origin == RoomOrigin.CREATION) {
            dispatchAction(
                ShareSheetAction.ShowEndAudioSpaceConfirmation(isHost = state.isAdmin)
            )
        } else {
            // On the leave path, the current panel is tracked, room state is cleared, and then the
            // share sheet is dismissed.
            analytics.trackLeaveRoom(state.currentPanel)
            stateManager.clearRoomState()
            dispatchAction(ShareSheetAction.ShareSheetDismissed)
        }
    }

}
