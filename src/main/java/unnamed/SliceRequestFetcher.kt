/*
 * Builds slice requests and parses their results. It remembers the slice info from the last
 * NftSlice response so that the next request can send it for paging.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/** Slice information-aware fetcher, which parses the response into a [NftResult]. */
class SliceRequestFetcher(private val userIdentifier: UserIdentifier) :
    BaseRequest<SliceRequestFetcher.Args, NftResult, SliceRequest>() {

    private var sliceInfo: SliceInfo? = null

    /**
     * @return whether the last response carried a slice cursor.
     */
    fun hasSliceInfo(): Boolean {
        return sliceInfo?.cursor != null
    }

    override fun buildRequest(args: Args): SliceRequest {
        return SliceRequest(args.address, args.slug, args.nextPage, sliceInfo)
    }

    override fun parseResponse(request: SliceRequest): NftResult {
        val result = request.result
        // A failed result throws IllegalStateException, with the result's error or one built from
        // its error code as the message.
        check(result.isSuccess) { result.error ?: RequestError(ErrorCode(result.errorCode)) }
        val response = result.responseObject
        // A response that is not a slice clears the stored slice info.
        sliceInfo = (response as? NftResult.NftSlice)?.sliceInfo
        return response!!
    }

    data class Args(val address: String, val slug: String?, val nextPage: Boolean)
}
