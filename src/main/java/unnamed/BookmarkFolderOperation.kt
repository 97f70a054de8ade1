/*
 * Builds a folder-creation request from owner id and name and maps its result to the folder or a
 * RequestError.
 */
package unnamed

class BookmarkFolderOperation : RequestOperation<CreateFolderParams, Result8<BookmarkFolder, RequestError>, CreateBookmarkCollectionRequest>() {
    override fun buildRequest(args: CreateFolderParams) = CreateBookmarkCollectionRequest(args.ownerId, args.name)

    override fun parseResponse(request: CreateBookmarkCollectionRequest): Result8<BookmarkFolder, RequestError> = request.result.run {
        if (isSuccess) data?.let { return Result8.success(data) }
        // Reached on failure, or on success with null data; with no error list, the RequestError
        // holds a single ErrorCode built from errorCode.
        return Result8.error(RequestError(*(error ?: EntityList(ErrorCode(errorCode))).toList().toTypedArray()))
    }
}
