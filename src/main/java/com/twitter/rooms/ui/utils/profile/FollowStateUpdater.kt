/*
 * Runs the follow action on a snapshot of the view state. It submits a friendship request for the
 * profile's user and attaches FollowRequestCallback to the submitted request, which updates the
 * cache on success. It then tells the viewer, in one of two ways depending on role. Finally it
 * applies FollowStateReset through setState, which does not wait for the request to complete.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.util.user.UserIdentifier
import unnamed.FriendshipRequest
import unnamed.OpenViewEvent
import unnamed.RoomProfileViewState
import unnamed.RoomStrings

internal class FollowStateUpdater(private val model: RoomProfileViewModel) :
    (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        // Throws before any request is sent if the state has no user.
        val user = state.audioSpaceUser ?: throw IllegalStateException("RoomUserItem is missing")
        val userId = user.twitterUserId.toLong()
        model.requestController.submit(
            FriendshipRequest(
                model.context,
                UserIdentifier.getCurrent(),
                userId,
                null,
                1
            )
        ).addListener(FollowRequestCallback(model, userId))
        // Plain participants get a dismissible on-screen message, while hosts and cohosts post the
        // text to the room through postRoomMessage.
        if (!state.isHost && !state.isCohost) {
            model.viewEventDispatcher.dispatch(
                OpenViewEvent.ShowMessage(
                    message = model.context.resources.getString(
                        RoomStrings.followedUser,
                        user.username
                    ),
                    dismiss = true
                )
            )
        } else {
            val message =
                model.context.resources.getString(RoomStrings.followedUserAsHost, user.username)
            model.postRoomMessage(state, message)
        }
        // Applied immediately after submission, so the processing flag is set while the request
        // may still be pending.
        model.setState(FollowStateReset)
    }
}
