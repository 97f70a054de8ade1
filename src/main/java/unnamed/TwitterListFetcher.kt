/*
 * Creates a list from CreateListParams through a CreateListRequest. The response becomes a Result
 * holding either the created TwitterList or an EntityList of errors.
 */
package unnamed

class TwitterListFetcher : RequestOperation<CreateListParams, Result<TwitterList, EntityList>, CreateListRequest>() {
    override fun createRequest(args: CreateListParams): CreateListRequest {
        return CreateListRequest(args.ownerId, args.listName, args.isPrivate, args.description)
    }

    /**
     * A successful response with a null holder falls through to the error branch. When the
     * response has no error list, one is built from its numeric error code.
     */
    override fun parseResult(request: CreateListRequest): Result<TwitterList, EntityList> {
        val response = request.result
        if (response.success) {
            val listHolder = response.result
            if (listHolder != null) {
                return Result.success(listHolder.toTwitterList())
            }
        }
        return Result.error(response.error ?: EntityList(ErrorCode(response.errorCode)))
    }
}
