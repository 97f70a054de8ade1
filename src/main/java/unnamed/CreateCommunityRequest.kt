/*
 * Turns a community name, purpose and access level into a CommunityCreateRequest, then reads that
 * request's result back as a Community2. Failures surface as HttpRequestResultException.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class CreateCommunityRequest : RequestOperation<CreateCommunityRequest.CreateCommunityParams, Community2, CommunityCreateRequest>() {

    protected override fun createRequest(args: CreateCommunityParams): CommunityCreateRequest {
        return CommunityCreateRequest(args.communityName, args.communityPurpose, args.communityAccess)
    }

    /**
     * Throws HttpRequestResultException when the response is unsuccessful, and also when it is
     * successful but its data is null.
     */
    protected override fun extractResult(request: CommunityCreateRequest): Community2 {
        val response = request.result
        return if (response.isSuccessful) {
            request.result.data as Community2?
                ?: throw HttpRequestResultException.fromResult(request.result)
        } else throw HttpRequestResultException.fromResult(request.result)
    }

    /**
     * Arguments for createRequest, passed in this same order to the CommunityCreateRequest
     * constructor.
     */
    data class CreateCommunityParams(
        val communityName: String,
        val communityPurpose: String,
        val communityAccess: AccessLevel2
    )
}
