package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object FollowedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    /**
     * Sets isFollowRequestSent (a follow request pending) only. isFollowing keeps its previous value.
     */
    override fun invoke(state: RoomProfileViewState) = state.copy(
        isFollowRequestSent = true
    )
}
