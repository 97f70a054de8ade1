/*
 * Runs the GraphQL operation community_members_search for one community id and query string, on
 * behalf of an owner that defaults to the current user. The reader follows community_by_rest_id,
 * then member_relationship_typeahead, in the response and parses the entries there into
 * CommunityUser values.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class CommunityMembersSearchQuery(
    private val communityId: String,
    private val query: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<List<CommunityUser>>(owner) {

    override fun endpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_members_search")
            .addVariable("community_rest_id", communityId)
            .addVariable("query", query)
            .build()
    }

    override fun endpointResultSpec(): HttpResultReader<List<CommunityUser>, EntityList> {
        return GraphQlEndpoints.createReader(
            MemberResultsFetcher(),
            GraphQlParsingPath("community_by_rest_id", "member_relationship_typeahead")
        )
    }

    private class MemberResultsFetcher : ResultFetcherBase<CommunityUser>(
        JsonPathParser(CommunityUser::class.java)
    )

}
