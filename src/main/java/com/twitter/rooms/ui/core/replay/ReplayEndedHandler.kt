/*
 * Asks the UI to dismiss when the replay state belongs to the room this handler was built for.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.RoomReplayConsumptionViewState
import unnamed.UiAction

internal class ReplayEndedHandler(
    private val roomId: String,
    private val model: RoomReplayConsumptionViewModel
) : (RoomReplayConsumptionViewState) -> Unit {
    override fun invoke(state: RoomReplayConsumptionViewState) = handleTitleMatch(state)

    fun handleTitleMatch(state: RoomReplayConsumptionViewState) {
        // States for any other room id are ignored, so this handler only dismisses its own room.
        if (roomId == state.roomId) {
            model.emitUiAction(UiAction.Dismiss)
        }
    }
}
