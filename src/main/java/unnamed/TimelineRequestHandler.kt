/*
 * Deletes a list: builds a DeleteListRequest from the owner and list id, then turns its result
 * into success or an error.
 */
package unnamed

class TimelineRequestHandler :
    RequestOperation<DeleteListParams, Result<NoValue, EntityList>, DeleteListRequest>() {

    override fun createRequest(args: DeleteListParams): DeleteListRequest {
        return DeleteListRequest(args.owner, args.listId)
    }

    override fun mapResult(request: DeleteListRequest): Result<NoValue, EntityList> {
        val result = request.result
        // On failure, the request's own error is used when present; otherwise one is built from
        // its error code.
        return when {
            result.isSuccess -> Result.success(NoValue)
            else -> Result.error(result.error ?: EntityList(ResponseError(result.errorCode)))
        }
    }
}
