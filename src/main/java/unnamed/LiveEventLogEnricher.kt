/*
 * Rewrites a live event client log using details of the acted-on tweet. Each call builds a fresh
 * StatusTimelineProvider from the event id and timeline source fields, and the log's items are
 * then filled by ProfileLogHelper.
 */
package unnamed

import com.twitter.model.liveevent.LiveEventConfiguration

/**
 * Fills client event logs for live event timelines with the tweet and timeline details.
 */
class LiveEventLogEnricher(
    private val configuration: LiveEventConfiguration,
    private val fragmentArgs: LiveEventTimelineArgs,
    private val releaseCompletable: CompletableAction,
    private val activeVideoDataDispatcher: ActiveVideoDataDispatcher,
    private val association: ScribeAssociation2?
) : EventEnricherBase() {

    override fun logEvent(
        eventLog: ClientEventLog,
        eventAction: TweetActionContext,
        eventContext: TweetActionHandlerContext
    ): ClientEventLog {
        val timelineLogger = StatusTimelineProvider(
            configuration.eventId,
            fragmentArgs.getEventTimelineId(),
            PromotedContentMapper.map(eventAction.tweet.promotedContent),
            fragmentArgs.getTimelineSourceId(),
            fragmentArgs.getTimelineSourceType(),
            activeVideoDataDispatcher,
            releaseCompletable
        )
        val tweet = eventAction.tweet
        // The spam check comes first, so a tweet that is both spam and hidden gets "focal". A
        // tweet that is neither passes null.
        val showcaseType = when {
            tweet.isSpam -> "focal"
            tweet.isHidden -> "ancestor"
            else -> null
        }
        // Drop any items already on the log before populating it
        eventLog.items.clear()
        ProfileLogHelper.populate(
            eventLog,
            eventContext.context,
            tweet,
            timelineLogger,
            association,
            showcaseType
        )

        // The same log instance that was passed in is returned, modified in place.
        return eventLog
    }
}
