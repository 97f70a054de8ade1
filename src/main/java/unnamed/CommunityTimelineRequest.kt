/*
 * Timeline request for communities, built as a GraphQL query on the owner's id and never cached.
 */
package unnamed

import android.content.Context

import com.twitter.util.user.UserIdentifier

class CommunityTimelineRequest(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: TimelineCursorProvider,
    timelineTag: String?,
    requestParams: TimelineRequestParams,
    twitterDatabaseHelper: TwitterDatabaseHelper
) : BaseTimelineRequest(
    context,
    requestingUser,
    requestingUser,
    60,
    requestType,
    cursorProvider,
    timelineTag,
    requestParams,
    twitterDatabaseHelper
) {
    /**
     * Only request types 1 and 2 count as paging; any other type returns false.
     */
    public override fun isPagingRequest(): Boolean {
        val timelineType = getRequestType()
        return if (timelineType == 1 || timelineType == 2) true else false
    }
    
    public override fun isCacheable(): Boolean {
        return false
    }
    
    /**
     * The query is named communities_my_query, its response is read under user, then
     * timeline_response, then timeline, and rest_id is the owner's string id.
     */
    protected override fun buildQuery(): GraphQlQuery2 {
        return GraphQlQuery2.Builder().setOperationName("communities_my_query").setResponsePath(
            "user",
            "timeline_response",
            "timeline").addVariable("rest_id", getOwner().stringId).build()
    }
}
