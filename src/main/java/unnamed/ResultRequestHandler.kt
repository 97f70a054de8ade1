/*
 * Builds a ResultRequest2 from the current user and tweet id. Maps its result to a success holding
 * the response object, or to an error that falls back to one built from the raw error code.
 */
package unnamed

class ResultRequestHandler: BaseRequest<AddBookmarkParams, RequestResponse<BookmarkResponse, RequestError>, ResultRequest2>() {

    override fun toRequest(args: AddBookmarkParams): ResultRequest2 {
        return ResultRequest2(  args.currentUser
            , args.tweetId)
    }

    override fun toResult(
        request: ResultRequest2
    ): RequestResponse<BookmarkResponse, RequestError> {
        val httpResponse = request.result
        return if (httpResponse.isSuccess) {
            // A successful response must carry a non-null object, or the !! throws.
            RequestResponse.success(httpResponse.responseObject!!)
        } else {
            RequestResponse.error(
                httpResponse.error
                    ?: RequestError(ErrorCode(httpResponse.errorCode))
            )
        }
    }

}
