/*
 * Fetches one page of a user's broadcasts. It builds a paginated request from the user id and a
 * nullable cursor, and sets its cookie from the session cache's getTitle(). The request is sent
 * with a freshly created idempotence header map, subscribed on the IO scheduler, with results
 * delivered on the Android main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.periscope.android.api.UserBroadcastsPaginatedRequest
import tv.periscope.android.api.UserBroadcastsPaginatedResponse
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl

class UserBroadcastsFetcher(
    private val service: BroadcastsApi,
    private val sessionCache: ScreenController
) {
    fun fetchUserBroadcasts(userId: String, cursor: String?): Single<UserBroadcastsPaginatedResponse> {
        val request = UserBroadcastsPaginatedRequest(userId, cursor)
        request.cookie = sessionCache.getTitle()
        return service.fetchUserBroadcasts(request, IdempotenceHeaderMapImpl.create().headerMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
