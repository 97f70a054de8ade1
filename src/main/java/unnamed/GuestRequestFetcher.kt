/*
 * Fetches one guest by id: it builds a GuestFetchRequest and, on success, returns its response
 * object, otherwise it throws.
 */
package unnamed

class GuestRequestFetcher : BaseRequest<GuestRequestFetcher.Args, GuestFetchResponse, GuestFetchRequest>() {
    data class Args(val guestId: Long)

    override fun createRequest(args: Args): GuestFetchRequest {
        return GuestFetchRequest(guestId = args.guestId)
    }

    override fun parseResponse(request: GuestFetchRequest): GuestFetchResponse {
        return request.result.run {
            if (isSuccessful) {
                responseObject!!
            } else {
                // Without an error object, one is built from the status code so the message still
                // carries it.
                throw IllegalStateException((error ?: RequestError(ErrorCode(statusCode))).toString())
            }
        }
    }
}
