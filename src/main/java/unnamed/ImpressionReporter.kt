/*
 * Forwards topic impressions and clicks to a ClientEventLogger. Each event is tagged with the
 * component from the event info, which becomes an empty string when the info is null, and a fixed
 * action name. Impression start, impression end and visibility changes are ignored.
 */
package unnamed

class ImpressionReporter(
    private val reporter: ClientEventLogger
) : ScribeHelper {

    override fun onImpression(topic: InterestTopic, info: ClientEventInfo?) {
        reporter.report(info?.component ?: "", "impression", topic)
    }

    override fun onImpressionStart(topic: InterestTopic, info: ClientEventInfo?) {
    }

    override fun onImpressionEnd(topic: InterestTopic, info: ClientEventInfo?) {
    }

    override fun onVisibilityChanged(topic: InterestTopic, visible: Boolean, info: ClientEventInfo?) {
    }

    override fun onClick(topic: InterestTopic, info: ClientEventInfo?) {
        reporter.report(info?.component ?: "", "click", topic)
    }
}
