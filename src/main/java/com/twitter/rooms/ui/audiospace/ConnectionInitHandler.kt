/*
 * Handles an end-or-leave click by reading room state through CreationOrLeaveUpdater, which
 * chooses between ending and leaving.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ConnectionInitHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.EndOrLeaveClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.EndOrLeaveClicked) {
        model.readState(CreationOrLeaveUpdater(model))
    }

}
