/*
 * Fetches mutual relations for one user and maps success to ConstantFunction, throwing otherwise.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserRequest2 : RequestOperation<UserRequest2.Args, ConstantFunction, MutualRelationsFetcher>() {
    override fun createRequest(args: Args): MutualRelationsFetcher {
        return MutualRelationsFetcher(args.userId)
    }

    override fun processResponse(request: MutualRelationsFetcher): ConstantFunction {
        val response: ApiResponse = request.result
        if (!response.success) {
            // The exception message is the response's error list, or, when that is null, a list
            // holding a single ApiError built from the error code.
            val errors = response.errors as EntityList?
            throw IllegalStateException((errors ?: EntityList(ApiError(response.errorCode))).toString())
        } else {
            return ConstantFunction
        }
    }

    data class Args(val userId: UserIdentifier)
}
