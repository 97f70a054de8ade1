package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object UnblockedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    /**
     * Clears isFollowRequestSent (a follow request pending) only. isFollowing keeps its value.
     */
    override fun invoke(state: RoomProfileViewState) = state.copy(
        isFollowRequestSent = false
    )
}
