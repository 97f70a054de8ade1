/*
 * Declares a Retrofit POST to userBroadcasts that sends a paginated request body with
 * caller-supplied headers and emits one paginated response as a Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import tv.periscope.android.api.UserBroadcastsPaginatedRequest
import tv.periscope.android.api.UserBroadcastsPaginatedResponse

interface BroadcastsApi {
    @POST("userBroadcasts")
    fun fetchUserBroadcasts(@Body req: UserBroadcastsPaginatedRequest, @HeaderMap header: Map<String, String>): Single<UserBroadcastsPaginatedResponse>
}
