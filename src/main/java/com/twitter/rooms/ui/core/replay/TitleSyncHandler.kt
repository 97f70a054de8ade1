/*
 * Copies the audio state's description into the replay title through TitleUpdate, but only when
 * both states have the same room id; for any other room it does nothing.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.RoomState as AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

internal class TitleSyncHandler(
    private val audioState: AudioSpaceState,
    private val model: RoomReplayConsumptionViewModel
) : (RoomReplayConsumptionViewState) -> Unit {
    override fun invoke(state: RoomReplayConsumptionViewState) = handleStateSync(state)

    fun handleStateSync(state: RoomReplayConsumptionViewState) {
        if (state.roomId == audioState.roomId) {
            model.updateState(TitleUpdate(audioState))
        }
    }
}
