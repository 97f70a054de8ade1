/*
 * Defines the GraphQL operation that invites one user to a community. The endpoint config carries
 * both rest ids as variables, and the response is parsed as CommunityInviteResponse under the
 * user_community_invite key. The owner defaults to the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityInviteMutation(
    private val communityRestId: String,
    private val invitedUserId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<CommunityInviteResponse>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operationName("user_community_invite_mutation")
            .variable("community_rest_id", communityRestId)
            .variable("user_rest_id", invitedUserId)
            .build()
    }

    override fun getOperationNames(): GraphQlEndpointConfig<CommunityInviteResponse, EntityList> {
        return GraphQlEndpoints.create(CommunityInviteResponse::class.java, "user_community_invite")
    }
}
