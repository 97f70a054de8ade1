/*
 * Builds a communities timeline request that does not page and fetches data through a named
 * GraphQL query. The requesting user is passed to the base request twice, together with the fixed
 * type 55.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class CommunitiesTimelineRequest(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: CursorProvider,
    timelineTag: String?,
    requestParams: RequestParams,
    twitterDatabaseHelper: DatabaseHelper2)
    : BaseTimelineRequest(context, requestingUser, requestingUser, 55, requestType, cursorProvider,
        timelineTag, requestParams, twitterDatabaseHelper) {

    override fun supportsPaging() = false
    /**
     * Only request types 1 and 2 count as initial or refresh loads.
     */
    override fun isInitialOrRefresh() = requestType == 1 || requestType == 2

    override fun buildQuery(): GraphQlQuery {
        val queryId = "communities_timeline_query"

        return GraphQlQuery.Builder()
                .setQueryName(queryId)
                .setTimelinePath("viewer", "timeline_response", "timeline")
                .build()
    }
}
