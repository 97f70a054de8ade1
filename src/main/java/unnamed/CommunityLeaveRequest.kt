/*
 * Sends the community_leave_query GraphQL operation for one community on behalf of a user, the
 * current one by default, and reads the response as a CommunityHolder.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityLeaveRequest internal constructor(
    private val communityRestId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent2()
) : UserHttpOperation<CommunityHolder>(
    owner
) {

    /**
     * The community rest id is the only variable the query carries.
     */
    override fun getEndpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("community_leave_query")
        .addVariable(
            "community_rest_id",
            communityRestId
        )
        .build()

    override fun getResponseSerializer(): GraphQlEndpointConfig<CommunityHolder, EntityList> =
        GraphQlEndpoints.forClass(CommunityHolder::class.java)
}
