/*
 * Sends an UnfollowRequest for the room user in the view state and, without waiting for the
 * response, sets isFollowing to false through BlockedReducer. BlockRequestCallback handles the
 * response later.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.util.user.UserIdentifier
import unnamed.RoomProfileViewState
import unnamed.UnfollowRequest

internal class BlockToggleHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        // Throws IllegalStateException when the state has no room user, so no request is sent and
        // the state is not changed.
        val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
        val userId = user.twitterUserId.toLong()
        BlockRequestCallback(viewModel).apply {
            val request = UnfollowRequest(
                viewModel.context,
                UserIdentifier.current,
                userId,
                null
            )
            viewModel.requestRunner.enqueue(request).addListener(this)
        }
        viewModel.setState(BlockedReducer)
    }
}
