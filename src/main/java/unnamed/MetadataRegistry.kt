package unnamed

/**
 * A simple implementation of [MetadataStore], which uses an in memory map to store and serve
 * metadata from. The map is never cleared.
 */
internal class MetadataRegistry<T : ListItem3> : MetadataStore<T> {
    /**
     * One ItemSet per source id, replaced on each store and never removed.
     */
    private val metadataById: MutableMap<EventSourceId, ItemSet<T>> = mutableMapOf()

    override fun store(
        id: EventSourceId,
        metadata: T,
    ) {
        val existingMetadata = metadataById[id]
        // The first store for an id starts from an empty set.
        val currentItems: Set<T> = existingMetadata?.items ?: emptySet()

        // Drop any stored metadata of the same class, so that each store keeps a single instance
        // per type, replaced by later emissions of that type.
        val updatedMetadata: Set<T> =
            currentItems
                .mapNotNullTo(mutableSetOf()) { item ->
                    item.takeIf { it::class != metadata::class }
                }
                .plus(metadata)

        // For example, storing A1, B1, then A2 of the same class as A1 leaves {B1, A2}.
        metadataById[id] = ItemSet(items = updatedMetadata)
    }

    override fun load(id: EventSourceId): ItemSet<T> {
        // An unknown id yields an empty set, which is not stored.
        return metadataById[id] ?: ItemSet(items = emptySet())
    }
}
