/*
 * Timeline request for the For You mixer timeline that queries a GraphQL operation and reads the
 * timeline from the timeline_response.timeline path. Empty and error states are shown only for
 * request types 1 and 2. After each hydration result the base class handler runs first, then, when
 * a base event name exists, a client event is logged with the same page, section, component and
 * element but action "hydration_failed" or "success", plus timeline and request info.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

/** For You mixer timeline request */
class ForYouTimelineRequest(
    context: Context,
    requestingUser: UserIdentifier,
    requestType: Int,
    cursorProvider: CursorProvider,
    requestParams: RequestParams,
    twitterDatabaseHelper: DatabaseHelper2
) : BaseTimelineRequest(
    context, requestingUser, requestingUser,
    23, requestType, cursorProvider, null,
    requestParams, twitterDatabaseHelper
) {

    /**
     * True only when the current request type is 1 or 2; any other type suppresses both the empty
     * and error states.
     */
    private fun isSpecialRequestType() = currentRequestType.let { requestType ->
        requestType == 1 ||
                requestType == 2
    }

    override fun shouldShowEmptyState() = isSpecialRequestType()

    override fun shouldShowErrorState() = isSpecialRequestType()

    override fun onHydrationFailed(result: ApiResponse<TimelineResponse, EntityList?>) {
        super.onHydrationFailed(result)
        // No event is logged when baseEventName is null; the super call above still runs.
        baseEventName?.let { eventName ->
            Analytics
                .log((ClientEventLog(owner).setEventName(EventName.create(eventName.page, eventName.section, eventName.component, eventName.element, "hydration_failed")).setTimelineInfo(timelineInfo) as ClientEventLog).setRequestInfo(requestInfo))
        }
    }

    override fun onHydrationSuccess(result: ApiResponse<TimelineResponse, EntityList?>) {
        super.onHydrationSuccess(result)
        baseEventName?.let { eventName ->
            Analytics.log((ClientEventLog(owner).setEventName(EventName.create(eventName.page, eventName.section, eventName.component, eventName.element, "success")).setTimelineInfo(timelineInfo) as ClientEventLog).setRequestInfo(requestInfo))
        }
    }

    override fun buildRequest(): GraphQlQuery2 = GraphQlQuery2.Builder()
        .setOperationName("for_you_explore_mixer_timeline")
        .setResponsePath(
            "timeline_response",
            "timeline"
        )
        .build()
}
