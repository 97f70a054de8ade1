/*
 * Builds the GraphQL request that adds a user to a trusted friends list. It sends restId as
 * trustedFriendsListId and userId as user_id on behalf of owner, and reads the reply into
 * TrustedFriendsAddResult under the same operation name.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsMemberAddRequest(
    private val restId: Long,
    private val userId: Long,
    owner: UserIdentifier
) : UserHttpOperation<TrustedFriendsAddResult>(owner) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("trusted_friends_list_member_add")
            .addVariable("trustedFriendsListId", restId)
            .addVariable("user_id", userId)
            .build()
    }

    override fun getResultSpec(): EndpointResultSpec<TrustedFriendsAddResult, EntityList> {
        return GraphQlEndpoints.Companion.create(
            TrustedFriendsAddResult::class.java, 
            "trusted_friends_list_member_add")
    }
}
