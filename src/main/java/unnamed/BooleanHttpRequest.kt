/*
 * Turns a community-memberships query into a request operation that yields a Boolean. It builds
 * the query from the arguments and then reads the value back from the query's result.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class BooleanHttpRequest : RequestOperation<HasCommunityMembershipsArgs, Boolean, HasCommunityMembershipsQuery>() {

    override fun createRequest(args: HasCommunityMembershipsArgs): HasCommunityMembershipsQuery =
        HasCommunityMembershipsQuery(args)

    /**
     * Returns the payload value only when the result is successful. A failed result, or a
     * successful one with no payload, throws an exception built from that result.
     */
    override fun extractResult(request: HasCommunityMembershipsQuery): Boolean {
        if (request.result.success) {
            return request.result.payload?.value
                ?: throw HttpRequestResultException.fromResult(request.result)
        } else {
            throw HttpRequestResultException.fromResult(request.result)
        }
    }
}
