/*
 * Reducer that returns a copy of the replay state with followState set to IS_FOLLOWING and every
 * other field unchanged.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.FollowState
import unnamed.RoomReplayConsumptionViewState

internal object IsFollowingStateUpdate : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        followState = FollowState.IS_FOLLOWING
    )
}
