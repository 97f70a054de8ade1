/*
 * Reducer that copies a playback position event into the replay state: the current position and
 * total length in milliseconds, plus the source.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.PlaybackPositionEvent
import unnamed.RoomReplayConsumptionViewState

internal class PlaybackPositionUpdate(
    private val event: PlaybackPositionEvent,
    private val model: RoomReplayConsumptionViewModel
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState): RoomReplayConsumptionViewState {
        val currentMs = event.currentPositionMs
        val totalMs = event.totalLengthMs
        // The event's raw source goes through the view model first, so the state stores the
        // resolved value and not the event's own.
        val source = model.resolveReplaySource(event.source)
        return state.copy(
            replayCurrentPositionMs = currentMs,
            replayTotalLengthMs = totalMs,
            source = source
        )
    }
}
