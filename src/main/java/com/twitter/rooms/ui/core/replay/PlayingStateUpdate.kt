package com.twitter.rooms.ui.core.replay

import unnamed.RoomState as AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

/**
 * Copies only the playing flag; isPlaybackComplete keeps its current value.
 */
internal class PlayingStateUpdate(
    private val audioState: AudioSpaceState
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        isPlaying = audioState.isReplayPlaying
    )
}
