/*
 * Reducer applied right after a follow request is submitted. It clears the following and pending
 * flags and sets isProcessingFollowRequest to true; all other fields are copied unchanged.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object FollowStateReset : (RoomProfileViewState) -> RoomProfileViewState {

    override fun invoke(currentState: RoomProfileViewState): RoomProfileViewState {
        return currentState.copy(
            isFollowing = false,
            isProcessingFollowRequest = true,
            isFollowPending = false
        )
    }
}
