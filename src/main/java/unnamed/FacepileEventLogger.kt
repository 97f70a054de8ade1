/*
 * Sends facepile impression and click analytics events. Both public methods go through logEvent,
 * which builds a client event log under the current page and section, attaches one scribe item for
 * the entity, optionally applies the referring event name, and hands the log to Analytics.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class FacepileEventLogger(
    private val eventSectionPrefixDispatcher: EventSectionStore,
    private val referringEventNamespaceProvider: ReferringEventNamespaceProvider
) {

    /**
     * Reads the section again on each access and falls back to PageSection.EMPTY when the store
     * has none, so buildEvent always has a page and a section.
     */
    val eventNamespace: PageSection
        get() = eventSectionPrefixDispatcher.getSection() ?: PageSection.EMPTY

    fun logImpression(info: ClientEventInfo?, entityName: String) =
        logEvent(info, entityName, "impression")

    fun logClick(info: ClientEventInfo?, entityName: String) =
        logEvent(info, entityName, "click")

    private fun logEvent(info: ClientEventInfo?, entityName: String, action: String) {

        // A referring namespace is applied only when the provider returns a non-null value;
        // otherwise the log is sent with only the namespace set in buildEvent.
        buildEvent(info, entityName, action)
            .also { scribeLog -> referringEventNamespaceProvider.get()?.let { namespace -> scribeLog.withEventName(namespace) } }
            .run { Analytics.log(this) }
    }

    private fun buildEvent(info: ClientEventInfo?, entityName: String, action: String) =
        ClientEventLog.Builder(UserIdentifier.current)
            .setEventNamespace(
                eventNamespace.page,
                eventNamespace.section,
                EventComponents.fromInfo(info),
                FACEPILE_SCRIBE_ELEMENT,
                action
            )
            .setDetails(info?.details)
            .build().apply {
                // Each event carries exactly one scribe item, which names the entity and keeps the
                // same info object that supplied the components and details.
                addScribeItem(
                    ScribeItem().also {
                        it.name = entityName
                        it.type = 36
                        it.clientEventInfo = info
                    }
                )
            }

    companion object {
        private const val FACEPILE_SCRIBE_ELEMENT = "facepile"
    }
}
