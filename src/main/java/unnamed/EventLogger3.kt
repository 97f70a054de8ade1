/*
 * Passes client events to AnalyticsLogger2, wrapping a bare event name in a ClientEventBuilder
 * first.
 */
package unnamed

object EventLogger3 {
    @JvmStatic
    fun logNamespace(eventNamespace: EventNameBuilder) {
        AnalyticsLogger2.log(ClientEventBuilder(eventNamespace))
    }

    fun log(event: ClientEventBuilder) {
        AnalyticsLogger2.log(event)
    }
}
