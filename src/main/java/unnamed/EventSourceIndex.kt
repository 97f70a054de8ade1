package unnamed

/**
 * Looks up the metadata kept for an event source: its own, and that of each of its ancestors.
 */
interface EventSourceIndex<T> {

    fun getEvents(eventSourceId: EventSourceId): Set<T>?

    /** The ancestors' metadata sets, from the nearest parent up to the root. */
    fun getEventSets(eventSourceId: EventSourceId): List<Set<T>?>
}
