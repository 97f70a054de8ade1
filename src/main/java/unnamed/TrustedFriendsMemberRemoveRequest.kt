/*
 * Describes the request that removes a user from a trusted friends list through the
 * trusted_friends_list_member_remove GraphQL operation, with owner passed to the base operation.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsMemberRemoveRequest(
    private val restId: Long,
    private val userId: Long,
    owner: UserIdentifier
) : UserHttpOperation<TrustedFriendsRemoveResult>(owner) {

    override fun getEndpointSpec(): GraphQlEndpointConfig<TrustedFriendsRemoveResult, EntityList> {
        return GraphQlEndpoints.create(
            TrustedFriendsRemoveResult::class.java,
            "trusted_friends_list_member_remove"
        )
    }

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        // restId is sent as trustedFriendsListId and userId as user_id; both methods name the same
        // operation.
        return GraphQlEndpointConfigBuilder()
            .operation("trusted_friends_list_member_remove")
            .param("trustedFriendsListId", restId)
            .param("user_id", userId)
            .build()
    }
}
