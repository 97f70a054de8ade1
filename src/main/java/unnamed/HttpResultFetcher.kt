/*
 * Request operation whose request ignores its arguments and whose parsed result is the request's
 * own result value.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class HttpResultFetcher : RequestOperation<ConstantFunction, FetchResult, FetchRequest>() {
    override fun createRequest(args: ConstantFunction): FetchRequest {
        return FetchRequest()
    }

    override fun parseResult(request: FetchRequest): FetchResult {
        val result = request.result.value as FetchResult?
        if (result == null) {
            val e = HttpRequestResultException.fromResult(request.result)
            throw e
        }
        return result
    }
}
