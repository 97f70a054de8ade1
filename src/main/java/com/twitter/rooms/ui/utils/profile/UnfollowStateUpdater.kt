/*
 * Runs the unfollow action on a snapshot of the view state. It submits a friendship request for
 * the profile's user, with UnfollowRequestCallback attached. It then resets the follow flags at
 * once through UnfollowStateReset.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.util.user.UserIdentifier
import unnamed.FriendshipRequest
import unnamed.RoomProfileViewState

internal class UnfollowStateUpdater(private val model: RoomProfileViewModel) :
    (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        val user = state.audioSpaceUser ?: throw IllegalStateException("RoomUserItem is missing")
        val userId = user.twitterUserId.toLong()
        // Unlike the follow path, the listener is attached to the FriendshipRequest before it is
        // passed to submit.
        model.requestController.submit(
            FriendshipRequest(
                model.context,
                UserIdentifier.getCurrent(),
                userId,
                null,
                3
            ).addListener(UnfollowRequestCallback(model, userId))
        )
        // Applied without waiting for the request to complete.
        model.setState(UnfollowStateReset)
    }
}
