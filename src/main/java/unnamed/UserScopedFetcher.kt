/*
 * Fetches a result for one target id on behalf of a fixed user. buildRequest pairs the
 * constructor's UserIdentifier with the args' targetId, and parseResponse reads that request's
 * response after it has run, returning the result or throwing.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserScopedFetcher(private val userIdentifier: UserIdentifier) : RequestOperation<UserScopedFetcher.FetchArgs, FetchResult, UserRequest>() {

    override fun buildRequest(args: FetchArgs): UserRequest {
        return UserRequest(userIdentifier, args.targetId)
    }

    override fun parseResponse(request: UserRequest): FetchResult {
        val response = request.getResponse()
        val result = response.result
        if (result != null) {
            return result
        }
        // With no result, the exception message comes from the response error or, if that is null,
        // from an EntityList wrapping an ErrorCode built from the response code.
        throw IllegalStateException((response.error ?: EntityList(ErrorCode(response.code))).toString())
    }

    class FetchArgs(val targetId: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FetchArgs) {
                return false
            }
            return targetId == other.targetId
        }

        override fun hashCode(): Int = targetId.hashCode()

        override fun toString(): String = "Args(id=$targetId)"
    }
}
