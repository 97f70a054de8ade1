/*
 * Dagger-style provider methods, each forwarding its arguments unchanged to a
 * MetadataFetcherFactory companion method together with that class's reference.
 */
package unnamed;

public final class MetadataFetcherProviders {
    public static SearchEventBreadcrumbFactory provideStore(MetadataRepository<AbstractNsfItem> cacheProvider) {
        return MetadataFetcherFactory.Companion.wrapMetadataFetcher(ClassRefs.of(MetadataFetcherFactory.class), cacheProvider);
    }

    public static MetadataRepository<AbstractNsfItem> provideStoreWithSubject(MetadataStore<AbstractNsfItem> cache, MetadataStore<ParentEventSourceId> edgeStore) {
        return MetadataFetcherFactory.Companion.createMetadataFetcher(ClassRefs.of(MetadataFetcherFactory.class), cache, edgeStore);
    }

    /**
     * All three collaborators go to selectProcessor as given; this method only forwards them and
     * returns its result.
     */
    public static Callback5<BaseAdapter2> provideScopedInstance(EventSubscriber2 navigationHandler, EventSubscriber<BaseAdapter2> scopedInstanceProvider, MetadataProcessor featureSwitches) {
        return MetadataFetcherFactory.Companion.selectProcessor(ClassRefs.of(MetadataFetcherFactory.class), navigationHandler, scopedInstanceProvider, featureSwitches);
    }
}
