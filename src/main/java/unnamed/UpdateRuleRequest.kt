/*
 * Builds a community rule update request from four string parameters and returns its parsed theme
 * response, throwing when the call fails.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

internal class UpdateRuleRequest : RequestOperation<UpdateRuleRequest.UpdateRuleParam, CommunityThemeResponse, UpdateCommunityRuleRequest>() {

    data class UpdateRuleParam(val communityId: String, val ruleId : String, val name: String, val description: String)

    override fun createRequest(args: UpdateRuleParam): UpdateCommunityRuleRequest {
        return UpdateCommunityRuleRequest(args.communityId, args.ruleId, args.name, args.description)
    }

    override fun parseResponse(request: UpdateCommunityRuleRequest): CommunityThemeResponse {
        if (request.result.success) {
            // A successful result whose data is null is treated as a failure and throws the same
            // exception.
            return request.result.data ?: throw HttpRequestResultException.fromResult(request.result)
        } else {
            throw HttpRequestResultException.fromResult(request.result)
        }
    }
}
