/*
 * GraphQL request for one page of reports on a community moderation case. The result is parsed as
 * a Slice of CommunityTweetReport from reports_slice under community_moderation_tweet_case.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CaseReportsSliceQuery(
    private val caseId: String,
    private val count: Int,
    private val nextPage: Boolean,
    private val sliceInfo: SliceInfo?,
    owner: UserIdentifier = UserIdentifier.getCurrent2()

) : UserHttpOperation<Slice<CommunityTweetReport>>(owner) {

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        // The previous slice's cursor is used only when nextPage is true. Otherwise, or when
        // sliceInfo is null, the cursor is null and goes through addOptionalVariable.
        val cursor = if (nextPage) sliceInfo?.getCursor() else null
        return GraphQlEndpointConfigBuilder().setOperationName("community_moderation_tweet_case_reports_slice")
            .addVariable("caseId", caseId)
            .addVariable("count", count)
            .addOptionalVariable("cursor", cursor)
            .build()
    }

    override fun endpointResultSpec(): GraphQlEndpointConfig<Slice<CommunityTweetReport>, RequestError> {
        // The path must match the response nesting: the case object first, then its reports_slice
        // field.
        val path = GraphQlParsingPath("community_moderation_tweet_case", "reports_slice")
        return GraphQlEndpoints.create(SliceParser(CommunityTweetReport::class.java), path)
    }

}
