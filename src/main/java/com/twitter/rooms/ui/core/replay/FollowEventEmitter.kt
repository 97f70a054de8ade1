/*
 * Turns the current replay view state into one player command on the channel: Restart once
 * playback has completed, otherwise Pause.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.PlayerActionChannel
import unnamed.RoomReplayConsumptionViewState

internal class FollowEventEmitter(
    private val channel: PlayerActionChannel
) : (RoomReplayConsumptionViewState) -> Unit {
    override fun invoke(state: RoomReplayConsumptionViewState) = emitFollowEvent(state)

    fun emitFollowEvent(state: RoomReplayConsumptionViewState) {
        // Only isPlaybackComplete is read; whether playback is playing does not matter here.
        if (state.isPlaybackComplete) channel.sendAction(PlayerActionChannel.Action.Restart)
        else channel.sendAction(PlayerActionChannel.Action.Pause)
    }
}
