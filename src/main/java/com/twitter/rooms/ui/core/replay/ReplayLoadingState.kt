/*
 * Reducer that marks the replay as playing and not yet complete, leaving all other fields as they
 * were.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.RoomReplayConsumptionViewState

internal object ReplayLoadingState : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        isPlaying = true,
        isPlaybackComplete = false
    )
}
