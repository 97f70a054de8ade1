/*
 * Builds a CommunityJoinRequest from a string argument, then turns the finished request into a
 * Community2 or throws an HttpRequestResultException.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class CommunityFetcher : RequestOperation<String, Community2, CommunityJoinRequest>() {
    override fun createRequest(args: String): CommunityJoinRequest {
        return CommunityJoinRequest(args)
    }

    override fun processRequest(request: CommunityJoinRequest): Community2 {
        val result = request.result
        // Both a failed result and a successful one that holds no community end in the same
        // exception, built from the request's result.
        if (!result.success) throw HttpRequestResultException.fromResult(request.result)
        return request.result.responseObject?.community ?: throw HttpRequestResultException.fromResult(request.result)
    }
}
