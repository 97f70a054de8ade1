/*
 * By default, combines a metadata store and a parent store into a HierarchicalMetadataRegistry,
 * returned as an EventSourceIndex.
 */
package unnamed

interface MetadataProvider2 {

    fun newMetadataStore(
        metadataRegistry: MetadataStore<EventSourceId>,
        parentMetadataRegistry: MetadataStore<ParentEventSourceId>
    ): EventSourceIndex<EventSourceId> {
        return HierarchicalMetadataRegistry(metadataRegistry, parentMetadataRegistry)
    }
}
