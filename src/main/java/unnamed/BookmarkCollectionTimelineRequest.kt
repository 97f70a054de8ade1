/*
 * Builds a non-cacheable timeline request for one bookmark collection, handing the requesting user
 * to the base class twice along with the fixed value 53. Its GraphQL query names the operation,
 * gives the timeline path, and sends the collection id from requestParams as a variable.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

/**
 * TimelineRequest for Bookmark collection timelines
 */
class BookmarkCollectionTimelineRequest(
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
    53,
    requestType,
    cursorProvider,
    timelineTag,
    requestParams,
    twitterDatabaseHelper
) {
    override fun isCacheable(): Boolean {
        return false
    }

    override fun isSpecialRequestType(): Boolean {
        val requestType: Int = getRequestType()
        // Only request types 1 and 2 count as special; any other value returns false.
        return requestType == 1 || requestType == 2
    }

    override fun buildRequest(): GraphQlQuery2 =
        GraphQlQuery2.Builder()
            .setOperationName("bookmark_collection_timeline")
            .setTimelinePath("timeline_response", "timeline")
            .addVariable("bookmark_collection_id", requestParams.getParam("bookmark_collection_id"))
            .build()

    companion object
}
