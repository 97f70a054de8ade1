/*
 * Describes a GraphQL read of a community's moderation data on behalf of a user, who by default is
 * the current one. The request config sets the operation name and passes communityRestId as the
 * community_rest_id variable. The response is parsed at the path community_by_rest_id then
 * moderation into a CommunityModeration.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityModerationCasesQuery constructor(
    private val communityRestId: String,
    private val count: Int,
    owner: UserIdentifier = UserIdentifier.getCurrent2()
) : UserHttpOperation<CommunityModeration>(owner) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("community_moderation_tweet_cases_count")
            .addVariable("community_rest_id", communityRestId)
            .build()
    }

    /**
     * The two path segments are followed in order from the response root to the object that is
     * parsed.
     */
    override fun getEndpointSpec(): GraphQlEndpointConfig<CommunityModeration, ApiErrors> {
        return GraphQlEndpoints.createReader(
            ResultTypeToken(), GraphQlParsingPath(
                "community_by_rest_id",
                "moderation"
            )
        )
    }

    /**
     * A parser typed for CommunityModeration, built by wrapping a JsonPathParser for that class.
     */
    private class ResultTypeToken : JsonPathParser<CommunityModeration>(
        JsonPathParser(CommunityModeration::class.java)
    )
}
