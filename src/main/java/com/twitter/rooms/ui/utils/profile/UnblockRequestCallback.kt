/*
 * Listener for a finished CancelFollowRequest: if the request's result reports success it calls
 * roomActions.onUnfollow(), and on failure it does nothing.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.CancelFollowRequest
import unnamed.MediaResponse2

class UnblockRequestCallback(private val viewModel: RoomProfileViewModel) : MediaResponse2.Callback<CancelFollowRequest> {
    override fun onComplete(req: CancelFollowRequest) {
        val resp = req.result
        if (resp.isSuccessful) {
            viewModel.roomActions.onUnfollow()
        }
    }
}
