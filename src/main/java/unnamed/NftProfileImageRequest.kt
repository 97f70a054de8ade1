/*
 * Builds an ActionPayloadRequest for the owner from the given params and turns its response into a
 * Result. The Result is a success only when the response succeeded and carries an object.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class NftProfileImageRequest(
    private val owner: UserIdentifier
) : RequestOperation<ParamsRequest, Result<ActionPayload, TwitterErrors>, ActionPayloadRequest>() {

    override fun createRequest(args: ParamsRequest): ActionPayloadRequest {
        return ActionPayloadRequest(owner, args)
    }

    override fun toResult(request: ActionPayloadRequest): Result<ActionPayload, TwitterErrors> {
        val response = request.result
        if (response.isSuccessful) {
            val responseObject = response.responseObject
            if (responseObject != null) {
                return Result.success(responseObject)
            }
        }
        // This also covers a successful response with a null object; if no error is set, the
        // result falls back to TwitterErrors.EMPTY.
        val responseError = response.responseError
        return Result.error(responseError ?: TwitterErrors.EMPTY)
    }
}
