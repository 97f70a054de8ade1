/*
 * Maps owner, list and media ids to a request, and its result to a TwitterList or an EntityList
 * error.
 */
package unnamed

class TwitterListFetchOperation : RequestOperation<AddListMediaParams, Result8<TwitterList, EntityList>, ListRequest>() {
    override fun buildRequest(args: AddListMediaParams): ListRequest {
        return ListRequest(args.ownerId, args.listId, args.mediaId)
    }

    override fun buildResponse(request: ListRequest): Result8<TwitterList, EntityList> {
        return request.result.let { responses ->
            if (responses.isSuccess && responses.body != null) {
                Result8.success(responses.body!!.toTwitterList())
            } else {
                Result8.error(responses.error ?: EntityList(RequestError(responses.errorCode)))
            }
        }
    }
}
