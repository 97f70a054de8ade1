/*
 * Returns a copy of the view state with isFollowing set to false; all other fields are kept.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object BlockedReducer : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(state: RoomProfileViewState) = state.copy(
        isFollowing = false
    )
}
