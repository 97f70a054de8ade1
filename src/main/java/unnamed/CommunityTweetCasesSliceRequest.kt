/*
 * Requests one page of a community's moderation tweet cases through a GraphQL operation. The
 * response is parsed as a slice of cases read from community_by_rest_id, then moderation, then
 * tweet_cases_slice.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityTweetCasesSliceRequest(
    private val communityRestId: String,
    private val count: Int,
    private val nextPage: Boolean,
    private val sliceInfo: SliceInfo?,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Slice<out CommunityModerationTweetCase>>(owner) {

    /**
     * The cursor is the previous slice's next cursor only when nextPage is true and sliceInfo is
     * non-null; otherwise it is sent as null.
     */
    override fun buildRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder().setOperationName("community_moderation_tweet_cases_slice")
            .putVariable("community_rest_id", communityRestId)
            .putVariable("count", count)
            .putNullableVariable("cursor", if (!nextPage || sliceInfo == null) null else sliceInfo.nextCursor)
            .build()
    }

    override fun buildGraphQlRequest(): GraphQlResponseReader<Slice<CommunityModerationTweetCase?>?, EntityList?> {
        return GraphQlEndpoints.create(
            SliceParser(CommunityModerationTweetCase::class.java),
            GraphQlParsingPath("community_by_rest_id", "moderation", "tweet_cases_slice")
        )
    }
}
