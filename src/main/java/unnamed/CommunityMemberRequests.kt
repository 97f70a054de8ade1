/*
 * Fetches the pending join requests for one community through a GraphQL operation, run on behalf
 * of a user that defaults to the current one.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityMemberRequests constructor(
    private val communityRestId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<PendingJoinRequestsState>(owner) {

    override fun createEndpointConfig() = GraphQlEndpointConfigBuilder()
        .setOperationName("community_member_requests")
        .addVariable("community_rest_id", communityRestId)
        .build()

    /**
     * Reads the result from the join_requests_result field nested under community_by_rest_id.
     */
    override fun createResponseReader() = GraphQlEndpoints.createReader(
        PendingJoinRequestsState::class.java,
        "community_by_rest_id",
        "join_requests_result"
    )

}
