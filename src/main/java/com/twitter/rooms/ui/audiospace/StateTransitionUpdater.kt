/*
 * Reducer that toggles the open settings panel: clicking the panel already open closes it, and
 * clicking any other panel opens that one.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction
import unnamed.RoomState
import unnamed.SettingsPanel

internal class StateTransitionUpdater(
    private val intent: ChatDetailAction.ActionButtonClicked,
    private val state: RoomState
) : (RoomState) -> RoomState {
    /**
     * The comparison uses the captured snapshot this.state, not the reducer's input; for example,
     * clicking an already open REACTION_SETTINGS gives NONE.
     */
    override fun invoke(state: RoomState): RoomState = if (intent.actionType == this.state.currentPanel) {
        state.copy(currentPanel = SettingsPanel.NONE)
    } else {
        state.copy(currentPanel = intent.actionType)
    }

}
