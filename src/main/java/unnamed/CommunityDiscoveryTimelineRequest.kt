/*
 * Sets up a timeline fetch over GraphQL that cannot be refreshed. The requesting user is passed to
 * the base request twice. This class supplies only the query name, the path to the timeline in the
 * response and the top-page rule.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class CommunityDiscoveryTimelineRequest internal constructor(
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
	54,
	requestType,
	cursorProvider,
	timelineTag,
	requestParams,
	twitterDatabaseHelper
) {

	override fun isRefreshable() = false

	override fun isTopPage(): Boolean {
		val pageIndex: Int = pageIndex()
		// Pages 1 and 2 both count as the top page, while an index such as 3 does not.
		return pageIndex == 1 || pageIndex == 2
	}

	override fun createRequest(): GraphQlTimelineInfo {
		return GraphQlTimelineInfo.Builder()
			.queryName("community_discovery_timeline_query")
			.path("viewer", "timeline_response", "timeline")
			.build()
	}
}
