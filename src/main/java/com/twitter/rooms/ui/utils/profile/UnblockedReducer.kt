package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object UnblockedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    /**
     * Clears hasPendingFollowRequest only. isFollowing keeps its value.
     */
    override fun invoke(state: RoomProfileViewState) = state.copy(
        hasPendingFollowRequest = false
    )
}
