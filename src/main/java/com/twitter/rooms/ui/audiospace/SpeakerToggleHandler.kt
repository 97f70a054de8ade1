/*
 * Handles a leave click by reading room state through RoomLeaveUpdater, which logs the exit and
 * clears the room.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class SpeakerToggleHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.LeaveClicked) -> Unit {
    override fun invoke(intent: ChatDetailAction.LeaveClicked) {
        model.readState(RoomLeaveUpdater(model))
    }

}
