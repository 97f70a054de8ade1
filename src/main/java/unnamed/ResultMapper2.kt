/*
 * Builds a bookmark put request from the owner, folder and tweet ids and maps its result to
 * success or error.
 */
package unnamed

class ResultMapper2 : RequestOperation<
  AddToFolderParams,
  Result8<ConstantFunction, EntityList>,
  BookmarkTweetPutRequest>() {
  override fun createRequest(args: AddToFolderParams) = BookmarkTweetPutRequest(
    args.ownerId,
    args.folderId,
    args.tweetId
  )

  override fun processResponse(request: BookmarkTweetPutRequest): Result8<ConstantFunction, EntityList> {
    val response = request.result
    return if (response.success) {
      Result8.success(ConstantFunction.INSTANCE)
    } else {
      Result8.error(
        response.errorResponse ?: EntityList(ErrorCode(response.errorCode))
      )
    }
  }
}
