/*
 * Sends the community_moderator_deny_request_rtj GraphQL operation for one user in one community,
 * on behalf of the owner, which defaults to the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityJoinRequestDenyQuery(
    private val communityRestId: String,
    private val userId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<CommunityJoinRequestResult>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder().setOperationName("community_moderator_deny_request_rtj")
        .addVariable("community_rest_id", communityRestId)
        .addVariable("user_id", userId)
        .build()

    /**
     * Reads the response under community_join_request_deny into a CommunityJoinRequestResult.
     */
    override fun createQueryConfig(): EndpointResultSpec<CommunityJoinRequestResult, EntityList> =
        GraphQlEndpoints.Companion.createResultSpec(CommunityJoinRequestResult::class.java, "community_join_request_deny")
}
