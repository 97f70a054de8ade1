/*
 * Reducer that copies the current position and total length, both in milliseconds, into the replay
 * state; unlike PlaybackPositionUpdate, it leaves the source unchanged.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.PlaybackProgress
import unnamed.RoomReplayConsumptionViewState

internal class ReplayPositionUpdate(
    private val progress: PlaybackProgress
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        replayCurrentPositionMs = progress.currentPositionMs,
        replayTotalLengthMs = progress.totalLengthMs
    )
}
