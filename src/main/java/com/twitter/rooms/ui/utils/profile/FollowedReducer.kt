package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object FollowedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    /**
     * Sets hasPendingFollowRequest only. isFollowing keeps its previous value.
     */
    override fun invoke(state: RoomProfileViewState) = state.copy(
        hasPendingFollowRequest = true
    )
}
