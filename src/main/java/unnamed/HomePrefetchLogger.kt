/*
 * Sends home_prefetcher client events to AnalyticsLogger2, one event for each call, and the last
 * name part tells the outcome.
 */
package unnamed

class HomePrefetchLogger {
    private fun logEvent(element: String) {
        // Only the element part changes between calls; the three middle parts are always empty
        // strings.
        val impression =
            EventNameBuilder.create(
                "home_prefetcher",
                "",
                "",
                "",
                element
            )
        val clientEventBuilder = ClientEventBuilder().setEventName(impression)
        AnalyticsLogger2.log(clientEventBuilder)
    }

    fun onSuccess() {
        logEvent("success")
    }

    fun onResultConsumed() {
        logEvent("result_consumed")
    }

    /**
     * A cached consumption logs two events: result_consumed first, then cached_result_consumed.
     */
    fun onCachedResultConsumed() {
        onResultConsumed()
        logEvent("cached_result_consumed")
    }

    companion object
}
