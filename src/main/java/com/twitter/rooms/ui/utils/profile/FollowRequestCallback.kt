/*
 * Completion listener for a follow request, bound to one user id. When the result succeeds, it
 * records that id as followed in the friendship cache and logs the follow.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.FriendshipRequest
import unnamed.MediaResponse2

class FollowRequestCallback
constructor(
    private val model: RoomProfileViewModel,
    private val userId: Long
) : MediaResponse2.Listener<FriendshipRequest> {

    override fun onRequestComplete(req: FriendshipRequest) {
        // A failed result leaves the cache and the logs unchanged.
        if (req.result.success) {
            model.friendshipCache.addFollowing(userId)
            model.eventLogger.logFollow()
        }
    }
}
