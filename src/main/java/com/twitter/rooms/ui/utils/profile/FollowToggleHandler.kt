/*
 * Follows the room user in the view state, or asks for confirmation before unfollowing. When the
 * state already says following, it only posts a ConfirmUnfollow action with the username and sends
 * no request. Otherwise it sends a CreateFriendshipRequest, with FriendshipRequestCallback
 * handling the response, and updates the state right away without waiting for that response.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.util.user.UserIdentifier
import unnamed.CreateFriendshipRequest
import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class FollowToggleHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        // Throws IllegalStateException when no room user is present, before any action or request.
        val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
        val userId = user.twitterUserId.toLong()
        // A missing twitterUser counts as a public account, so the request is not marked
        // protected.
        val isPrivateAccount = state.twitterUser?.isProtected ?: false
        if (state.isFollowing) {
            viewModel.postAction(ProfileAction.ConfirmUnfollow(user.username))
        } else {
            FriendshipRequestCallback(viewModel).apply {
                val request = CreateFriendshipRequest(
                    viewModel.context,
                    UserIdentifier.current,
                    userId,
                    null
                ).setProtectedAccount(isPrivateAccount)
                viewModel.requestRunner.enqueue(request).addListener(this)
            }
            // Protected accounts only get a pending follow request
            if (isPrivateAccount) {
                // FollowedReducer sets isFollowRequestSent to true and leaves isFollowing
                // unchanged.
                viewModel.setState(FollowedReducer)
            } else {
                // For a public account, UnfollowedReducer sets isFollowing to true before the
                // request completes.
                viewModel.setState(UnfollowedReducer)
            }
        }
    }
}
