/*
 * Sends a CancelFollowRequest for the room user's id and, without waiting for the response, sets
 * isFollowRequestSent to false through UnblockedReducer. UnblockRequestCallback handles the
 * response later.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.util.user.UserIdentifier
import unnamed.CancelFollowRequest
import unnamed.RoomProfileViewState

internal class UnblockToggleHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
        val userId = user.twitterUserId.toLong()
        UnblockRequestCallback(viewModel).apply {
            val request = CancelFollowRequest(
                viewModel.context,
                UserIdentifier.current
            ).setUserId(userId)
            viewModel.requestRunner.enqueue(request).addListener(this)
        }
        viewModel.setState(UnblockedReducer)
    }
}
