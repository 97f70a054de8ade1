/*
 * Turns EditFolderParams into a request and its result into a success BookmarkFolder or an
 * EntityList error.
 */
package unnamed

class SimpleFetchOperation : RequestOperation<EditFolderParams,
        Result8<BookmarkFolder, EntityList>, ResponseRequest>() {
    override fun buildRequest(args: EditFolderParams): ResponseRequest {
        return ResponseRequest(/*ownerId = */args.ownerId, /*id = */args.folderId, /*name = */args.name)
    }

    override fun buildResponse(request: ResponseRequest): Result8<BookmarkFolder, EntityList> {
        return request.result.let { response ->
            if (response.isSuccess && response.body != null) {
                Result8.success(response.body!!)
            } else {
                Result8.error(response.error ?: EntityList(RequestError(response.errorCode)))
            }
        }
    }
}
