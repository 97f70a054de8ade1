/*
 * Sends a request to change a user's role in a community and turns the response into a result
 * holding the new role, the user id and the community.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class UpdateRoleJob : RequestOperation<UpdateRoleJob.UpdateRoleParam, CommunityUpdateRoleResult, CommunityPutRoleRequest>() {

    override fun createRequest(args: UpdateRoleParam): CommunityPutRoleRequest {
        return CommunityPutRoleRequest(
            communityId = args.communityId,
            userId = args.userId,
            role = args.role
        )
    }

    override fun parseResponse(request: CommunityPutRoleRequest): CommunityUpdateRoleResult {
        // A failed request and a successful one without response data both throw the same
        // exception, built from the request result.
        if (!request.result.success) {
            throw HttpRequestResultException.fromResult(request.result)
        }

        val response = (request.result.responseData as CommunityUpdateRoleResponse?)
            ?: throw HttpRequestResultException.fromResult(request.result)

        return CommunityUpdateRoleResult(
            updatedRole = response.updatedRole,
            userId = request.userId,
            community = response.community
        )
    }

    data class UpdateRoleParam(
        val communityId: String,
        val userId: Long,
        val role: CommunityRole
    )
}
