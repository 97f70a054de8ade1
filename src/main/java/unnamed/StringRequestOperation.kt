/*
 * Loads a Community for its string argument through CommunityInfoRequest, throwing an
 * HttpRequestResultException built from the result when no data came back.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class StringRequestOperation :
        RequestOperation<String, Community, CommunityInfoRequest>() {

    override fun createRequest(args: String): CommunityInfoRequest = CommunityInfoRequest(args)

    override fun processResult(request: CommunityInfoRequest): Community = request.result.data
            ?: throw HttpRequestResultException.fromResult(request.result)
}
