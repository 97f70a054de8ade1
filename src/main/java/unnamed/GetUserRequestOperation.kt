/*
 * Builds a user-show request for the current screen name and turns its outcome into a success
 * Result or an error EntityList.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class GetUserRequestOperation :
    RequestOperation<OperationArgs, Result<TwitterRequest, EntityList>, UserShowRequest>() {

    override fun buildRequest(args: OperationArgs): UserShowRequest {
        return UserShowRequest.Builder()
            .setContext(args.context)
            .setLoggedInUser(UserIdentifier.c())
            .setUserIdentity(UserIdentifier.c())
            .setScreenName(AppState.get().screenName)
            .setIncludeTranslatable(true)
            .build()
    }

    override fun parseResponse(request: UserShowRequest): Result<TwitterRequest, EntityList> {
        val response = request.result
        // Validity is checked on the request itself, not on the response object.
        return if (request.isLoadValid()) {
            Result.success(response.responseObject!!)
        } else {
            // The response's own error is preferred; if it is null, an EntityList is built from
            // the raw error code instead.
            Result.error(response.error ?: EntityList(ErrorCode(response.errorCode)))
        }
    }
}
