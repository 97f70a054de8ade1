/*
 * Logs client events to Analytics, each named from the page section prefix, two empty parts and an
 * action label.
 */
package unnamed

class EventTracker(
    private val eventReporter: Analytics,
    private val prefix: PageSection
) {
    companion object {
        private val SENT_LABEL = "sent"
        private val CANCEL_LABEL = "cancel"
    }

    private fun report(label: String) {
        // Every public method ends here, so only the last name part differs.
        eventReporter.report(
            ClientEventLog(
                EventName.create(prefix, "", "", label)
            )
        )
    }

    fun reportClick() = report("click")

    fun reportImpression() = report("impression")

    fun reportCancel() = report(CANCEL_LABEL)

    fun reportSent() = report(SENT_LABEL)
}
