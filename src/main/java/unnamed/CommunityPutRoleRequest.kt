/*
 * Sends a GraphQL mutation that gives a user a community role, on behalf of the owner account (the
 * current user by default). The response is parsed as CommunityUpdateRoleResponse from the two
 * named result keys.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityPutRoleRequest(
    private val communityId: String,
    val userId: Long,
    private val roleType: CommunityRole,
    owner: UserIdentifier = UserIdentifier.getCurrent2()
) : UserHttpOperation<CommunityUpdateRoleResponse>(owner) {
    /**
     * The role is sent as its roleName string, while user_id is sent as a Long, not as a string.
     */
    override fun createEndpointConfig() = GraphQlEndpointConfigBuilder()
        .setOperationName("community_put_role_mutation")
        .addVariable("community_rest_id", communityId)
        .addVariable("role", roleType.roleName)
        .addVariable("user_id", userId)
        .build()

    override fun createRequestDelegate(): GraphQlEndpointConfig<CommunityUpdateRoleResponse, EntityList> =
        GraphQlEndpoints.create(
            CommunityUpdateRoleResponse::class.java,
            *arrayOf("community_role_put", "user_relationship")
        )
}
