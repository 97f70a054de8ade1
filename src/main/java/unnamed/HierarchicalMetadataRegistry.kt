/*
 * Looks up stored events for an event source and for each of its ancestors, reading each source's
 * parent from a second store.
 */
package unnamed

internal class HierarchicalMetadataRegistry<T : ListItem3>(
    private val metadataRegistry: MetadataStore<T>,
    private val parentMetadataRegistry: MetadataStore<ParentEventSourceId>
) : EventSourceIndex<T> {

    private fun getParentEventSourceId(eventSourceId: EventSourceId): EventSourceId? {
        return parentMetadataRegistry.load(eventSourceId).items.firstOrNull()?.getParentId()
    }

    override fun getEvents(eventSourceId: EventSourceId): Set<T>? =
        metadataRegistry.load(eventSourceId).items

    /**
     * The walk starts at the parent, so the source's own set is left out. For A with parent B and
     * grandparent C, the result is [events of B, events of C]. Only the first parent entry counts.
     */
    override fun getEventSets(eventSourceId: EventSourceId): List<Set<T>?> {
        val result = mutableListOf<Set<T>?>()

        var parentId = getParentEventSourceId(eventSourceId)
        while (parentId != null) {
            result.add(metadataRegistry.load(parentId).items)
            parentId = getParentEventSourceId(parentId)
        }
        return result
    }
}
