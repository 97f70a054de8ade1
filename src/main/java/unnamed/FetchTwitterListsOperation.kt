/*
 * Fetches one list by owner and list id and wraps the reply as a success or failure result.
 */
package unnamed

class FetchTwitterListsOperation(

) : RequestOperation<FetchTwitterListArgs, Result8<TwitterList, EntityList>, FetchTwitterListRequest>() {
    override fun buildRequest(args: FetchTwitterListArgs): FetchTwitterListRequest {
        return FetchTwitterListRequest(args.ownerId, args.listId)
    }

    override fun parseResponse(request: FetchTwitterListRequest): Result8<TwitterList, EntityList> {
        val response = request.result
        if (response.isSuccess) {
            val `object` = response.data
            if (`object` != null) {
                return Result8.success(`object`.twitterList())
            }
        }
        // Reached on failure or on success with null data; lacking an error object, the raw error
        // code is wrapped.
        return Result8.failure(response.error ?: EntityList(ErrorCode(response.errorCode)))
    }
}
