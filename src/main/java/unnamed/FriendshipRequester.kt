/*
 * Sends cancel-follow, remove-friendship and create-friendship requests for the current user
 * through a request dispatcher. Each method follows the same path: it builds its request with the
 * current user identifier, enqueues it on the dispatcher, and attaches a completion listener that
 * reads the response's success flag. No state is shared between calls.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class FriendshipRequester(private val httpRequestController: RequestDispatcher) : FriendshipActions {
    override fun cancelFollow(context: Context, userId: Long) {
        // The identifier is read at call time, so the request acts for whichever user is current
        // then, not one fixed at construction.
        val cancelRequest = CancelFollowRequest(context, UserIdentifier.getCurrent()).setUserId(userId)
        httpRequestController.enqueue(cancelRequest)
            .addListener(object : MediaResponse2.Listener<CancelFollowRequest> {
                override fun onComplete(req: CancelFollowRequest) {
                    val success = req.response().success
                }
            })
    }

    override fun removeFriendship(context: Context, userId: Long) {
        val removeRequest = RemoveFriendshipRequest(context, UserIdentifier.getCurrent(), userId, null)
        httpRequestController.enqueue(removeRequest)
            .addListener(object : MediaResponse2.Listener<RemoveFriendshipRequest> {
                override fun onComplete(req: RemoveFriendshipRequest) {
                    val success = req.response().success
                }
            })
    }

    override fun createFriendship(context: Context, userId: Long, isProtected: Boolean) {
        val createRequest = CreateFriendshipRequest(context, UserIdentifier.getCurrent(), userId, null)
            .setProtectedAccount(isProtected)
        httpRequestController.enqueue(createRequest)
            .addListener(object : MediaResponse2.Listener<CreateFriendshipRequest> {
                override fun onComplete(req: CreateFriendshipRequest) {
                    val success = req.response().success
                }
            })
    }
}
