/*
 * Static factory that builds the index of AbstractNsfItem event sources from an item metadata
 * store and a parent-event-id metadata store via EventSourceIndexModule, throwing if it returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ImageProviderFactory implements Provider3<EventSourceIndex<AbstractNsfItem>> {
    public static EventSourceIndex<AbstractNsfItem> provide(MetadataStore<AbstractNsfItem> itemMetadataStore,
                                                            MetadataStore<ParentEventSourceId> parentEventMetadataStore) {
        return Preconditions.checkNotNullFromProvides(EventSourceIndexModule.provideIndex(itemMetadataStore, parentEventMetadataStore));
    }
}
