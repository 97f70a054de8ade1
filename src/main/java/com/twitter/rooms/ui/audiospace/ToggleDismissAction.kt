/*
 * Handles a dismiss in two steps: an expanded state is only collapsed, and a collapsed one
 * dismisses the share sheet.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.ShareSheetAction

internal class ToggleDismissAction(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(s: RoomState) = if (s.isExpanded) {
        model.updateState(ResetTransientStateReducer)
    } else {
        model.dispatchAction(ShareSheetAction.ShareSheetDismissed)
    }
}
