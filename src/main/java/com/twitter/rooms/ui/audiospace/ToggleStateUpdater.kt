/*
 * Logs the requested panel transition, then applies a StateTransitionUpdater built from the intent
 * and this read snapshot to open or close the panel.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction
import unnamed.RoomState

internal class ToggleStateUpdater(
    private val model: RoomAudioSpaceViewModel,
    private val intent: ChatDetailAction.ActionButtonClicked
) : (RoomState) -> Unit {

    override fun invoke(state: RoomState) = model.run {
        analytics.trackStateTransition(intent.actionType)
        updateState(StateTransitionUpdater(intent, state))
    }

}
