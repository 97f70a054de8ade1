/*
 * Builds a CommunityNameRequest from a community rest id and a new name, then turns the request's
 * result into the returned Community. It throws HttpRequestResultException when the result is
 * unsuccessful.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class UpdateCommunityNameRequest : RequestOperation<UpdateCommunityNameRequest.UpdateNameParams, Community, CommunityNameRequest>() {
    override fun createRequest(args: UpdateNameParams): CommunityNameRequest {
        return CommunityNameRequest(args.communityRestId, args.communityName)
    }

    override fun parseResponse(request: CommunityNameRequest): Community {
        if (!request.result.isSuccessful) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        // A successful result whose response is null also throws.
        return request.result.response
            ?: throw HttpRequestResultException.fromResult(request.result)
    }

    data class UpdateNameParams(val communityRestId: String, val communityName: String)
}
