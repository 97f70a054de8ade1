/*
 * Issues the community_join_query GraphQL operation for one community rest id, as the given user
 * or by default the current one, and reads the reply as a CommunityViewState.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityJoinRequest(
    private val communityRestId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<CommunityViewState>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName("community_join_query")
            .addVariable("community_rest_id", communityRestId)
            .build()


    override fun getResultType(): GraphQlEndpointConfig<CommunityViewState, EntityList> =
        GraphQlEndpoints.readerFor(CommunityViewState::class.java)
}
