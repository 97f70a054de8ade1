/*
 * Sends analytics client events for one attempt to record a URL in the article nudge repository.
 * logStart emits a start event and then stamps the start time, and logSuccess or logFailure emit
 * the outcome with the time elapsed since that stamp. Each instance holds a single start time, so
 * overlapping attempts share it.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ArticleNudgeLogger2 {
    /**
     * Stays zero until logStart runs, so an outcome logged before any start reports Clock.now()
     * itself as its elapsed time.
     */
    private var startTimeMillis: Long = 0L

    private fun logEvent(eventName: EventNameBuilder, url: String) {
        val clientEvent = ClientEventBuilder(
            UserIdentifier.getCurrent(), eventName
        )
        val item = ScribeItem2().apply {
            elapsedTimeMillis = Clock.now() - startTimeMillis
            this.url = url
        }
        clientEvent.setScribeItem(item)
        AnalyticsLogger2.get().log(clientEvent)
    }

    fun logFailure(url: String) {
        logEvent(
            EventNameBuilder.create(
                "article_nudge",
                "repository",
                "",
                "record_url",
                "fail"
            ), url
        )
    }

    fun logStart(url: String) {
        val clientEvent = ClientEventBuilder(
            UserIdentifier.getCurrent(),
            EventNameBuilder.create(
                "article_nudge",
                "repository",
                "",
                "record_url",
                "start"
            )
        )
        val item = ScribeItem2().apply {
            this.url = url
        }
        clientEvent.setScribeItem(item)
        AnalyticsLogger2.get().log(clientEvent)
        // The time is stamped only after the start event is sent, which is why that event carries
        // just the URL and no elapsed time.
        startTimeMillis = Clock.now()
    }

    fun logSuccess(url: String) {
        logEvent(
            EventNameBuilder.create(
                "article_nudge",
                "repository",
                "",
                "record_url",
                "success"
            ), url
        )
    }
}
