package unnamed;

public final class ImageProviderFactory implements Provider3<EventSourceIndex<AbstractNsfItem>> {
    /**
     * Builds the item event source index from the item and parent-event metadata stores.
     */
    public static EventSourceIndex<AbstractNsfItem> provide(MetadataStore<AbstractNsfItem> itemMetadataStore,
                                                            MetadataStore<ParentEventSourceId> parentEventMetadataStore) {
        return ProviderUtils3.requireProvided(EventSourceIndexModule.provideIndex(itemMetadataStore, parentEventMetadataStore));
    }
}
