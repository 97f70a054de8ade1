/*
 * Reports clicks and impressions of the oon_follow_icon element as client event logs; both methods
 * build the same event name and differ only in the final action.
 */
package unnamed

class OonFollowIconReporter(private val eventReporter: Analytics) {
    /**
     * Any other timeline type, or a null tweet, gives an empty first name part.
     */
    private fun toSourceString(promotedTweet: PromotedTweet?): String = when (promotedTweet?.timelineType) {
        17 -> "home"
        34 -> "home_latest"
        else -> ""
    }

    fun reportFollowIconClick(promotedTweet: PromotedTweet?) {
        // A null tweet still reports, with empty first and component parts.
        eventReporter.report(ClientEventLog(EventName.create(toSourceString(promotedTweet), "", promotedTweet?.component ?: "",
                "oon_follow_icon",
                "click")))
    }

    fun reportFollowIconImpression(promotedTweet: PromotedTweet?) {
        eventReporter.report(ClientEventLog(EventName.create(toSourceString(promotedTweet), "", promotedTweet?.component ?: "",
                "oon_follow_icon",
                "impression")))
    }

    companion object
}
