/*
 * Returns a copy of the view state with isActionPending set to false, leaving every other field
 * unchanged.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object ResetLoadingReducer : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(state: RoomProfileViewState) = state.copy(
        isActionPending = false
    )
}
