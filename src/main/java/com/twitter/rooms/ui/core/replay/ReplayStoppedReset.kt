/*
 * Reducer that marks playback as stopped and complete; after it runs, FollowEventEmitter sends
 * Restart instead of Pause.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.RoomReplayConsumptionViewState

internal object ReplayStoppedReset : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        isPlaying = false,
        isPlaybackComplete = true
    )
}
