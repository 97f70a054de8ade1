/*
 * Fills a client event log as a tweet impression. It attaches the stored association, sets a fixed
 * event name, then lets the logger add the tweet's details, and returns the same log object after
 * changing it.
 */
package unnamed

internal class TweetImpressionDecorator(
    private val sourceAssociation: ScribeAssociation2?,
    private val tweetDetailLogger: TweetDetailLogger,
) : EventDecorator() {

    override fun decorate(eventLog: ClientEventLog, eventAction: TweetActionContext, eventContext: TweetActionHandlerContext): ClientEventLog {
        eventLog.setScribeAssociation(sourceAssociation)

        eventLog.setEventName("tweet::tweet::impression")
        // A null scribe element or action is turned into an empty string, so the logger gets
        // non-null arguments.
        tweetDetailLogger.logImpression(eventLog, eventAction.getTweet(), eventAction.getScribeElement() ?: "", eventAction.getScribeEventAction() ?: "")

        return eventLog
    }
}
