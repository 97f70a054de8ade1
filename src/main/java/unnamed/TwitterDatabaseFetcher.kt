/*
 * Turns timeline reaction args into a database request run on the injected io scheduler and casts
 * the request's outcome to a timeline response.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class TwitterDatabaseFetcher(
    private val context: Context,
    private val userIdentifier: UserIdentifier,
    private val twitterDatabaseHelper: TwitterDatabaseHelper,
    private val ioScheduler: Scheduler
) : RequestOperation<RemoteReactionArgs, TimelineResponse, TwitterDatabaseRequest>() {

    override fun getSubscribeScheduler(): Scheduler? {
        return ioScheduler
    }

    /**
     * The timeline owner id becomes a UserIdentifier, reaction params are wrapped in
     * RequestParams, and one argument is always the default constant.
     */
    override fun buildRequest(args: RemoteReactionArgs): TwitterDatabaseRequest {
        return TwitterDatabaseRequest(
            context,
            userIdentifier,
            UserIdentifier.fromId(args.timelineOwnerId),
            args.timelineType,
            RequestDefaults.DEFAULT_VALUE,
            args.timelineTag,
            RequestParams(args.remoteTimelineReaction.params),
            args.eventElementPrefix,
            args.entityId,
            twitterDatabaseHelper,
            args.sortIndex
        )
    }

    override fun extractResult(request: TwitterDatabaseRequest): TimelineResponse {
        // The cast throws if the outcome result is null or of another type.
        return request.outcome.result as TimelineResponse
    }
}
