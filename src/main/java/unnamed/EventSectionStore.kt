/*
 * Holds the current page section, starting with the given prefix and replaced later from a scribe
 * name pair.
 */
package unnamed

class EventSectionStore(eventSectionPrefix: PageSection) : BehaviorValue<PageSection>() {
    init {
        value = eventSectionPrefix
    }

    fun updateFromScribeConfig(scribeConfig: NamePair) {
        // Missing names become empty strings.
        val section =
            PageSection.create(
                component = scribeConfig.first ?: "",
                element = scribeConfig.second ?: "",
            )
        value = section
    }
}
