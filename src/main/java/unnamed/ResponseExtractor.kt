/*
 * Request operation that ignores its unit argument, builds a CommunityCreateGraphQlRequest and
 * returns the value from that request's result.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

internal class ResponseExtractor :
    RequestOperation<UnitValue, BaseStateHolder, CommunityCreateGraphQlRequest>() {

    override fun createRequest(args: UnitValue): CommunityCreateGraphQlRequest {
        return CommunityCreateGraphQlRequest()
    }

    override fun extractResult(request: CommunityCreateGraphQlRequest): BaseStateHolder {
        val response = request.result
        // A failed result and a successful one with a null value both throw the same exception
        // built from the result.
        if (response.success) {
            return request.result.value
                ?: throw HttpRequestResultException.fromResult(request.result)
        } else {
            throw HttpRequestResultException.fromResult(request.result)
        }
    }
}
