/*
 * Removes one rule from a community by ID and parses the reply into the updated community.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

internal class RemoveRuleRequest :
    RequestOperation<RemoveRuleRequest.RemoveRuleParam, Community2, CommunityRuleRemoveRequest>() {
    override fun createRequest(args: RemoveRuleParam): CommunityRuleRemoveRequest {
        return CommunityRuleRemoveRequest(args.communityId, args.ruleId)
    }

    override fun parseResult(request: CommunityRuleRemoveRequest): Community2 {
        // Both an unsuccessful result and a successful result without community data become an
        // HttpRequestResultException built from that result.
        if (!request.result.success) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        return request.result.data as Community2?
            ?: throw HttpRequestResultException.fromResult(request.result)
    }

    data class RemoveRuleParam(val communityId: String, val ruleId: String)
}
