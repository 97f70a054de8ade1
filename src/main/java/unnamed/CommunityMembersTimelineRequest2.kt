/*
 * Configures a timeline request for a community's members and moderators. It builds a GraphQL
 * query keyed by the community id taken from the request parameters, and its results are never
 * cached.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class CommunityMembersTimelineRequest2(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: CursorProvider,
    timelineTag: String?,
    requestParams: RequestParams,
    twitterDatabaseHelper: DatabaseHelper2
) : BaseTimelineRequest(
    context,
    requestingUser,
    requestingUser,
    59,
    requestType,
    cursorProvider,
    timelineTag,
    requestParams,
    twitterDatabaseHelper
) {

    override fun isCacheable(): Boolean {
        return false
    }

    /**
     * Only request types 1 and 2 count as paged; any other type returns false.
     */
    override fun isPagedRequest(): Boolean {
        val type = requestType
        return type == 1 || type == 2
    }

    /**
     * The path lists the nested response fields that lead down to the timeline, and the community
     * id variable is read from requestParams.
     */
    override fun createGraphQlQuery(): GraphQlQuery2 {
        return GraphQlQuery2.Builder()
            .queryName("communities_members_moderators_query")
            .path("community_by_rest_id", "timeline_response", "timeline")
            .variable(
                "community_rest_id",
                requestParams.getString("community_rest_id")
            )
            .build()
    }
}
