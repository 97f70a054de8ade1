/*
 * Request operation that builds a content fetch request from its arguments and maps the finished
 * request into a success or failure result.
 */
package unnamed

internal class ContentFetchOperation :
    RequestOperation<ContentFetchArgs, Result<ContentResponse, EntityList>, ContentFetchRequest>() {

    override fun createRequest(args: ContentFetchArgs): ContentFetchRequest =
        ContentFetchRequest(parentId = args.parentId, sortKey = args.sortKey, entityId = args.itemId)

    override fun mapResponse(request: ContentFetchRequest): Result<ContentResponse, EntityList> =
        request.result.let { response ->
            if (request.isSuccessful) {
                Result.success(response.responseObject!!)
            } else {
                // Without an error object, the failure wraps the raw error code in an EntityList.
                Result.failure(response.error ?: EntityList(ErrorCode(response.errorCode)))
            }
        }
}
