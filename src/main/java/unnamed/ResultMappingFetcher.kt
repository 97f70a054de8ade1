/*
 * Builds a list-media removal request from a list id and an owner id. Its outcome becomes either a
 * success holding a TwitterList or an error.
 */
package unnamed

class ResultMappingFetcher : RequestOperation<RemoveListMediaParams, Result<TwitterList, EntityList>, RemoveListMediaRequest>() {
    override fun createRequest(args: RemoveListMediaParams): RemoveListMediaRequest {
        return RemoveListMediaRequest(args.listId, args.ownerId)
    }

    override fun parseResult(request: RemoveListMediaRequest): Result<TwitterList, EntityList> {
        val result = request.result
        val response: Result<TwitterList, EntityList>
        if (result.success) {
            val value = result.value
            if (value != null) {
                response = Result.success<TwitterList, EntityList>(value.toTwitterList())
                return response
            }
        }
        // Reached on failure and also on success with a null value. When there is no error object,
        // one is made from the numeric error code.
        val error = result.error
        response = Result.error<TwitterList, EntityList>(error ?: EntityList(ErrorCode(result.errorCode)))
        return response
    }
}
