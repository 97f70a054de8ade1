/*
 * Listener for a finished UnfollowRequest: if the request's result reports success it calls
 * roomActions.onUnfollow(), and on failure it does nothing.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.MediaResponse2
import unnamed.UnfollowRequest

class BlockRequestCallback(private val viewModel: RoomProfileViewModel) : MediaResponse2.Callback<UnfollowRequest> {
    override fun onComplete(req: UnfollowRequest) {
        val resp = req.result
        if (resp.isSuccessful) {
            viewModel.roomActions.onUnfollow()
        }
    }
}
