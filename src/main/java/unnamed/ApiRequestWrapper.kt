/*
 * Builds a BookmarkCollectionDeleteRequest from the owner and folder ids in the arguments. It then
 * maps the request's result to a Result8: success with ConstantFunction, or the request's error,
 * falling back to an EntityList wrapping its error code.
 */
package unnamed

/**
 * Create API request
 */
class ApiRequestWrapper : RequestOperation<DeleteFolderParams, Result8<ConstantFunction, EntityList>, BookmarkCollectionDeleteRequest>() {

    override fun createRequest(args: DeleteFolderParams): BookmarkCollectionDeleteRequest {
        return BookmarkCollectionDeleteRequest(args.ownerId, args.folderId)

    }

    override fun toResult(request: BookmarkCollectionDeleteRequest): Result8<ConstantFunction, EntityList> {
        val requestResult = request.result
        return if (requestResult.success) {
            Result8.success(ConstantFunction)
        } else {
            Result8.error(requestResult.error
                    ?: EntityList(ErrorCode(requestResult.errorCode)))
        }
    }

}
