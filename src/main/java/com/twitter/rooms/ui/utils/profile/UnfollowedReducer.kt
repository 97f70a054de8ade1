/*
 * Returns a copy of the view state with isFollowing set to true; all other fields stay unchanged.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object UnfollowedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(state: RoomProfileViewState) = state.copy(
        isFollowing = true
    )
}
