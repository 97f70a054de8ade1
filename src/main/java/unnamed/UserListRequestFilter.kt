/*
 * Turns a (user, flag) pair into a FleetlineRequest that runs on the IO scheduler, and maps the
 * finished request to a FleetsTimelineResponse.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.util.user.UserIdentifier

class UserListRequestFilter : BaseRequest<Pair<UserIdentifier, Boolean>, FleetsTimelineResponse, FleetlineRequest>() {
    override val scheduler: AppScheduler = AppSchedulers.io()

    override fun mapInput(pair: Pair<UserIdentifier, Boolean>) =
        FleetlineRequest(pair.first, pair.second)

    /**
     * Returns a copy of the payload with only the threads whose liveContent is non-null; for
     * example, three threads with one missing it leave two. A null payload throws an exception
     * built from the request result.
     */
    override fun mapResult(request: FleetlineRequest): FleetsTimelineResponse {
        val result = request.result.payload
        if (result != null) {
            with(result) {
                // Keep only threads that have live content
                val hydratedThreads = allThreads.filter({ it.liveContent != null })
                return copy(allThreads = hydratedThreads)
            }
        } else {
            throw HttpRequestResultException.fromResult(request.result)
        }
    }
}
