/*
 * Fetches typeahead suggestions for inviting users to a community as a GraphQL operation. The
 * community rest id and the typed prefix are its variables, and the owner defaults to the current
 * user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityInviteTypeaheadRequest(
    private val communityRestId: String,
    private val prefix: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<TypeaheadResults>(owner) {
    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder().withOperation("communities_invite_typeahead_query").addVariable("community_rest_id", communityRestId).addVariable("prefix", prefix).build() as GraphQlEndpointConfig
    }

    override fun buildResponseParser(): ResponseParser<TypeaheadResults, EntityList> {
        // Results are read from the community_by_rest_id field.
        return GraphQlEndpoints.createParser(TypeaheadResults::class.java, "community_by_rest_id")
    }
}
