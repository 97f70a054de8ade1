/*
 * Each call logs a page_impression client event under the given section prefix.
 */
package unnamed

class PageImpressionScribe(
    private val scribeEventSectionPrefix: PageSection,
    private val scribeReferringEventNamespace: EventName?
) {
    fun logPageImpression() {
        val clientEventLog = ClientEventLog(
            EventName.create(scribeEventSectionPrefix, "", "", "page_impression")
        )
        // The referring namespace is attached only when one was given.
        scribeReferringEventNamespace?.let {
            clientEventLog.setReferringNamespace(it)
        }
        Analytics.log(clientEventLog)
    }
}
