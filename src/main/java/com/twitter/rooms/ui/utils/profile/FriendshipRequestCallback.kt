/*
 * Listener for a finished CreateFriendshipRequest: if the request's result reports success it
 * calls roomActions.onFollow(), and on failure it does nothing.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.CreateFriendshipRequest
import unnamed.MediaResponse2

class FriendshipRequestCallback(private val viewModel: RoomProfileViewModel) : MediaResponse2.Callback<CreateFriendshipRequest> {
    override fun onComplete(req: CreateFriendshipRequest) {
        val resp = req.result
        if (resp.isSuccessful) {
            viewModel.roomActions.onFollow()
        }
    }
}
