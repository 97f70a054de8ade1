/*
 * Deletes a bookmarked tweet from a folder and maps the API result to success or an error list.
 */
package unnamed

class TrendsFetcher :
    RequestOperation<RemoveFromFolderParams, Result8<ConstantFunction, EntityList>, DeleteBookmarkTweetOperation>() {
    override fun buildRequest(param: RemoveFromFolderParams): DeleteBookmarkTweetOperation {
        // The request is built from the owner, folder and tweet ids in that order.
        return DeleteBookmarkTweetOperation(
            param.ownerId,
            param.folderId,
            param.tweetId
        )
    }

    override fun parseResponse(request: DeleteBookmarkTweetOperation): Result8<ConstantFunction, EntityList> {
        val apiResponse = request.result
        // Success returns the shared ConstantFunction.INSTANCE. On failure the API's error list is
        // used; if it is null, a new list holding just the raw error code is built.
        return if (apiResponse.isSuccessful) {
            Result8.success(ConstantFunction.INSTANCE)
        } else Result8.failure(
            apiResponse.error ?: EntityList(
                ErrorCode(
                    apiResponse.errorCode
                )
            )
        )
    }
}
