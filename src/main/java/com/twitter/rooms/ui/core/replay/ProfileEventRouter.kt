/*
 * On a profile result, passes a FollowEventEmitter to the view model's updateStateFromIntent, so
 * the current state decides between restart and pause; the result itself is unused.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.PlayerActionChannel
import unnamed.ReplayIntent

internal class ProfileEventRouter(
    private val model: RoomReplayConsumptionViewModel,
    private val channel: PlayerActionChannel
) : (ReplayIntent.ProfileResult) -> Unit {
    override fun invoke(result: ReplayIntent.ProfileResult) = onProfileResult(result)

    fun onProfileResult(result: ReplayIntent.ProfileResult) =
        model.updateStateFromIntent(FollowEventEmitter(channel))
}
