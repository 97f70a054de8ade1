package unnamed

class BookmarkFolderOperation : RequestOperation<CreateFolderParams, RequestResponse<BookmarkFolder, RequestError>, CreateBookmarkCollectionRequest>() {
    override fun buildRequest(args: CreateFolderParams) = CreateBookmarkCollectionRequest(args.ownerId, args.name)

    override fun parseResponse(request: CreateBookmarkCollectionRequest): RequestResponse<BookmarkFolder, RequestError> = request.result.run {
        // A success with null data falls through to the error path below.
        if (isSuccess) data?.let { return RequestResponse.success(data) }
        // If no error object is present, one is built from the raw error code.
        return RequestResponse.error(error ?: RequestError(ErrorCode(errorCode)))
    }
}
