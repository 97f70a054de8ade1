/*
 * Fetches the owner's trusted friends lists with the GraphQL operation
 * trusted_friends_lists_query, using an ObjectAdapter to parse the list from the
 * authenticated_user_trusted_friends_lists path of the response.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsListsFetcher(owner: UserIdentifier) : UserHttpOperation<List<TrustedFriendsList>>(owner) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("trusted_friends_lists_query").build()
    }

    override fun createRequestBuilder(): GraphQlEndpointConfig<List<TrustedFriendsList>, ResponseErrors> {
        return GraphQlEndpoints.createParser(
            adapter = ObjectAdapter(),
            requiredPathSegments = GraphQlParsingPath("authenticated_user_trusted_friends_lists")
        )
    }
}
