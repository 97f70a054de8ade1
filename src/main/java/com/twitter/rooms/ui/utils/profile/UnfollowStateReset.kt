/*
 * Reducer applied after an unfollow is submitted. It sets all three follow flags to false and
 * copies every other field unchanged.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object UnfollowStateReset : (RoomProfileViewState) -> RoomProfileViewState {

    override fun invoke(currentState: RoomProfileViewState): RoomProfileViewState {
        return currentState.copy(
            isFollowing = false,
            isProcessingFollowRequest = false,
            isFollowPending = false
        )
    }
}
