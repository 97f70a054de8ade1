/*
 * Completion listener for an unfollow request. On every completion it removes the user id from the
 * friendship cache's following set and logs the unfollow, without reading req.result.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.FriendshipRequest
import unnamed.MediaResponse2

class UnfollowRequestCallback
constructor(
    private val model: RoomProfileViewModel,
    private val userId: Long
) : MediaResponse2.Listener<FriendshipRequest> {

    override fun onRequestComplete(req: FriendshipRequest) {
        model.friendshipCache.removeFollowing(userId)
        model.eventLogger.logUnfollow()
    }
}
