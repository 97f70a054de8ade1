/*
 * Builds the GraphQL request for a community's ranked timeline. The constructor forwards its
 * arguments to BaseTimelineRequest, passing the requesting user twice along with the fixed value
 * 62. The overrides set the refresh behaviour and build the query.
 */
package unnamed

import android.content.Context

import com.twitter.util.user.UserIdentifier

class CommunityRankedTimelineRequest(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: CursorProvider,
    timelineTag: String?,
    private val requestParams: RequestParams,
    twitterDatabaseHelper: DatabaseHelper2
) : BaseTimelineRequest(
    context,
    requestingUser,
    requestingUser,
    62,
    requestType,
    cursorProvider,
    timelineTag,
    requestParams,
    twitterDatabaseHelper
) {
    /**
     * Request types 1 and 2 count as full refreshes; any other type does not.
     */
    override fun isFullRefresh() = when (getRequestType()) {
        1, 2 -> true
        else -> false
    }

    override fun supportsPagination() = false

    /**
     * Only the community id from requestParams becomes a variable; the three strings passed to
     * setTimelinePath are fixed and do not depend on the request.
     */
    override fun buildQuery(): GraphQlQuery2 {
        return GraphQlQuery2.GraphQlTimelineInfoBuilder()
            .setOperationName("community_ranked_timeline_query")
            .setTimelinePath("community_by_rest_id", "timeline_response", "timeline")
            .addVariable("community_rest_id", requestParams.getParam("community_rest_id"))
            .build()
    }
}
