/*
 * Turns a community id and a joining user's id into an approve-join request, then unwraps the
 * request's result. The operation reports itself as retryable.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class ApproveJoinRequestFetcher : RequestOperation<ApproveJoinRequestFetcher.ApproveJoinRequestParams, CommunityJoinRequestApproveResult, ApproveJoinRequest>() {

    override fun isRetryable(): Boolean {
        return true
    }

    override fun buildRequest(args: ApproveJoinRequestParams): ApproveJoinRequest {
        return ApproveJoinRequest(communityId = args.communityId, joinUserId = args.joinUserId)
    }

    override fun parseResponse(request: ApproveJoinRequest): CommunityJoinRequestApproveResult {
        if (!request.result.success) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        // A successful result whose data is null still throws an exception built from the same
        // result, so callers never receive null.
        return (request.result.data as CommunityJoinRequestApproveResult?) ?: throw HttpRequestResultException.fromResult(request.result)
    }

    data class ApproveJoinRequestParams(val communityId: String, val joinUserId: String)
}
