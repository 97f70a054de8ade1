/*
 * Contract for storing metadata under an event-source id and loading it back.
 */
package unnamed

interface MetadataStore<T : ListItem3> {

    fun store(id: EventSourceId, metadata: T)

    fun load(id: EventSourceId): ItemSet<T>
}
