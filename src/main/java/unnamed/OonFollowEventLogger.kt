/*
 * Reports client events for follow click, follow impression and undo click. Each event name is
 * built from a home section, the tweet's component or "", and a fixed element and action.
 */
package unnamed

class OonFollowEventLogger(private val eventReporter: Analytics) {

    fun logFollowClick(x: PromotedTweet?) {
        eventReporter.report(ClientEventLog(EventName.build(getHomeSection(x), "", x?.component ?: "", "oon_follow_button", "click")))
    }

    fun logFollowImpression(x: PromotedTweet?) {
        eventReporter.report(ClientEventLog(EventName.build(getHomeSection(x), "", x?.component ?: "", "oon_follow_button", "impression")))
    }

    fun logFollowUndoClick(x: PromotedTweet?) {
        eventReporter.report(ClientEventLog(EventName.build(getHomeSection(x), "", x?.component ?: "", "oon_follow_undo_button", "click")))
    }

    /**
     * Timeline type 17 gives "home" and 34 gives "home_latest". A null tweet or any other type
     * gives "".
     */
    private fun getHomeSection(x: PromotedTweet?): String {
        return when (x?.timelineType) {
            17 -> "home"
            34 -> "home_latest"
            else -> {
                ""
            }
        }
    }

    companion object
}
