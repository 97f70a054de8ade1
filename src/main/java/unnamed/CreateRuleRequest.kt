/*
 * Builds a CreateRuleApiRequest from a community id, name and description and turns its result
 * into a Community, throwing HttpRequestResultException when the result fails.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class CreateRuleRequest : RequestOperation<CreateRuleRequest.CreateRuleParam, Community, CreateRuleApiRequest>() {
    override fun parseResponse(request: CreateRuleApiRequest): Community {
        val result = request.result
        if (!result.isSuccess) {
            throw HttpRequestResultException.fromResult(request.result)
        }

        // A successful result whose data is null is treated as a failure too.
        return result.data ?: throw HttpRequestResultException.fromResult(request.result)
    }

    override fun buildRequest(args: CreateRuleParam): CreateRuleApiRequest =
        CreateRuleApiRequest(
            args.communityId,
            args.name,
            args.description,
        )

    data class CreateRuleParam(
        val communityId: String,
        val name: String,
        val description: String,
    )
}
