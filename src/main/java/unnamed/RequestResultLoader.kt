/*
 * Builds an avatar content request from user presence params, runs it on the IO scheduler, and
 * returns its parsed response.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class RequestResultLoader : RequestOperation<UserPresenceParams, UserPresenceResponse, AvatarContentRequest>() {
    private val ioScheduler = Schedulers.io()

    override fun getScheduler() = ioScheduler

    override fun createRequest(params: UserPresenceParams): AvatarContentRequest {
        return AvatarContentRequest(params.userIds, params.onlySpaces)
    }

    override fun parseResult(request: AvatarContentRequest): UserPresenceResponse {
        // A null result object becomes an exception built from the request result.
        return request.result.`object` as UserPresenceResponse?
                ?: throw HttpRequestResultException.fromResult(request.result)
    }
}
