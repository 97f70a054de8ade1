/*
 * Builds client events for an id in one of three SpheresEventNames namespaces, primary, secondary
 * or tertiary, with each getter choosing its namespace and delegating to PCEvents.eventFor.
 */
package unnamed

/** Implementation of [HomeActivityEventProvider]. */
public class EngagementEventProvider: HomeActivityEventProvider {

    /**
     * The one delegation point, so all three getters build their events the same way.
     */
    private fun eventFor(eventNamespace: EventNamespace, id: Long): ClientEventBuilder = PCEvents.eventFor(eventNamespace, id)

    override fun getPrimaryEvent(id: Long): ClientEventBuilder {
        val eventNamespace = SpheresEventNames.primaryNamespace()
        return eventFor(eventNamespace, id)
    }

    override fun getSecondaryEvent(id: Long): ClientEventBuilder {
        val eventNamespace = SpheresEventNames.secondaryNamespace()
        return eventFor(eventNamespace, id)
    }

    override fun getTertiaryEvent(id: Long): ClientEventBuilder {
        val eventNamespace = SpheresEventNames.tertiaryNamespace()
        return eventFor(eventNamespace, id)
    }
}
