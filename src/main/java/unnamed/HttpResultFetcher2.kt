/*
 * Sends a DmEducationFlagRequest built from the string argument and returns its response object,
 * throwing an HttpRequestResultException built from the request result when that object is null.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class HttpResultFetcher2 : RequestOperation<String, NoValue, DmEducationFlagRequest>() {
    override fun createRequest(args: String): DmEducationFlagRequest {
        return DmEducationFlagRequest(args)
    }

    override fun parseResult(request: DmEducationFlagRequest): NoValue {
        return request.result.responseObject
            ?: throw HttpRequestResultException.fromResult(request.result)
    }
}
