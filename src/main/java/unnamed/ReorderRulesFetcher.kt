/*
 * Sends a community rule reordering request and returns the resulting Community2, throwing
 * HttpRequestResultException when the request did not succeed.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

/**
 * Fetcher for reordering rules.
 */
class ReorderRulesFetcher :
        RequestOperation<ReorderRulesFetcher.ReorderRulesParams, Community2, CommunityReorderRulesRequest>() {
    override fun createRequest(args: ReorderRulesParams): CommunityReorderRulesRequest =
            CommunityReorderRulesRequest(args.communityId, args.ruleIds)

    override fun parseResult(
        request: CommunityReorderRulesRequest,
    ): Community2 {
        // A successful result whose data is null also falls through to the throw.
        request.takeIf { it.result.success }
            ?.result?.data
            ?.let {
                return it
            }
        throw HttpRequestResultException.fromResult(request.result)
    }

    data class ReorderRulesParams(val communityId: String, val ruleIds: List<String>)
}
