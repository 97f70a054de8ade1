/*
 * Reducer that sets followState to REQUEST_SENT, which happens after following a protected host;
 * all other fields are kept.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.FollowState
import unnamed.RoomReplayConsumptionViewState

internal object RequestSentStateUpdate : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        followState = FollowState.REQUEST_SENT
    )
}
