/*
 * Logs topic interactions to analytics. Each public method picks an interaction type and passes it
 * with the topic to the private logEvent. That method builds the event, adds the current referring
 * namespace when there is one, and sends it. Every method except logImpression first swaps the
 * event info for a new one that keeps only the page and sets the component to topic.
 */
package unnamed

class InteractionEventLogger(
    private val eventSectionPrefixDispatcher: EventSectionStore,
    private val referringEventNamespaceProvider: ReferringEventNamespaceProvider
) : TopicsEventLogger {

    /**
     * Falls back to the empty section when the store has no current prefix, so this is never null.
     */
    override val sectionPrefix: PageSection
        get() = eventSectionPrefixDispatcher.currentPrefix()
            ?: PageSection.EMPTY

    private fun logEvent(
        eventInfo: ClientEventInfo?,
        topic: String,
        interactionType: String
    ) {
        val eventNameBuilder = createEntityEvent(eventInfo, topic, interactionType)
        val referringNamespace = referringEventNamespaceProvider.currentNamespace()
        if (referringNamespace != null) {
            eventNameBuilder.setReferringNamespace(referringNamespace)
        }
        Analytics.log(eventNameBuilder)
    }

    /**
     * All other fields of the incoming info are dropped; a null input still gives info, with a
     * null page.
     */
    private fun modifyClientEventInfo(eventInfo: ClientEventInfo?): ClientEventInfo? {
        val builder = ClientEventInfo.Builder().setPage(eventInfo?.page)

        builder.setComponent("topic")

        return builder.build()
    }

    override fun logImpression(eventInfo: ClientEventInfo?, topic: String) {
        logEvent(eventInfo, topic, "impression")
    }

    /**
     * This override logs un_not_interested, while logAction logs not_interested.
     */
    override fun logEvent(eventInfo: ClientEventInfo?, topic: String) {
        val modifiedClientEventInfo = modifyClientEventInfo(eventInfo)
        logEvent(modifiedClientEventInfo, topic, "un_not_interested")
    }

    override fun logFollow(eventInfo: ClientEventInfo?, topic: String) {
        val modifiedClientEventInfo = modifyClientEventInfo(eventInfo)
        logEvent(modifiedClientEventInfo, topic, "follow")
    }

    override fun logUnfollow(eventInfo: ClientEventInfo?, topic: String) {
        val modifiedClientEventInfo = modifyClientEventInfo(eventInfo)
        logEvent(modifiedClientEventInfo, topic, "unfollow")
    }

    override fun logAction(eventInfo: ClientEventInfo?, topic: String) {
        val modifiedClientEventInfo = modifyClientEventInfo(eventInfo)
        logEvent(modifiedClientEventInfo, topic, "not_interested")
    }

    override fun logClick(eventInfo: ClientEventInfo?, topic: String) {
        val modifiedClientEventInfo = modifyClientEventInfo(eventInfo)
        logEvent(modifiedClientEventInfo, topic, "click")
    }

    companion object
}
