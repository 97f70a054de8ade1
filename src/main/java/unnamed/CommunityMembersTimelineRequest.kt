/*
 * Requests the member list of one community as a GraphQL timeline query, taking the community id
 * from the request parameters. Paging is off, so only one page is asked for. The request counts as
 * loading only for request types 1 and 2.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class CommunityMembersTimelineRequest(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: CursorProvider,
    timelineTag: String?,
    requestParams: RequestParams,
    twitterDatabaseHelper: AppDatabaseHelper
) : BaseTimelineRequest(
	context,
	requestingUser,
    requestingUser,
	58,
	requestType,
	cursorProvider,
	timelineTag,
    requestParams,
	twitterDatabaseHelper
) {

	override fun isPagingEnabled(): Boolean = false

	override fun isInLoadingState(): Boolean {
		val requestType = getRequestType()
		return requestType == 1 || requestType == 2
	}

    override fun buildQuery(): GraphQlTimelineInfo = GraphQlTimelineInfo.Builder()
        .setOperationName("communities_members_all_query")
        .setTimelinePath("community_by_rest_id", "timeline_response", "timeline")
        .addVariable(
            "community_rest_id",
            getRequestParams().getString("community_rest_id")
        )
        .build()
}
