package com.twitter.rooms.ui.core.replay

import unnamed.AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

/**
 * Copies only the playing flag; isReplayEnded keeps its current value.
 */
internal class PlayingStateUpdate(
    private val audioState: AudioSpaceState
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        isReplayPlaying = audioState.isReplayPlaying
    )
}
