/*
 * Builds a RevueCardContextRequest from a string argument and the injected user identifier, then
 * turns the finished request into a Result8: success when the response succeeded with a non-null
 * object, otherwise failure with the response error or an EntityList wrapping its error code.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SearchRequestFactory constructor(
    private val userIdentifier: UserIdentifier
) : RequestOperation<String, Result8<RevueCardContextResult, EntityList>, RevueCardContextRequest>() {

    override fun buildRequest(args: String): RevueCardContextRequest {
        return RevueCardContextRequest(userIdentifier, args)
    }

    override fun convertResult(request: RevueCardContextRequest): Result8<RevueCardContextResult, EntityList> {
        val response = request.result

        return if (response.success && response.responseObject != null) {
            Result8.success(response.responseObject!!)
        } else {
            Result8.failure(response.error ?: EntityList(ErrorCode(response.errorCode)))
        }
    }
}
