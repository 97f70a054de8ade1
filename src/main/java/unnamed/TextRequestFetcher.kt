/*
 * Wraps a string argument in a DeleteCommunityBannerMediaRequest and turns its result into a
 * Community2.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class TextRequestFetcher : RequestOperation<String, Community2, DeleteCommunityBannerMediaRequest>() {
    override fun createRequest(args: String): DeleteCommunityBannerMediaRequest {
        return DeleteCommunityBannerMediaRequest(args)
    }

    override fun mapResponse(request: DeleteCommunityBannerMediaRequest): Community2 {
        // Throws when the request failed or when it succeeded but returned no data.
        if (!request.result.success) throw HttpRequestResultException.fromResult(request.result)
        return request.result.data
                ?: throw HttpRequestResultException.fromResult(request.result)
    }

}
