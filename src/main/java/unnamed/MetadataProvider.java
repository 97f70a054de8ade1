package unnamed;

/**
 * Provides the {@link EventConverter} for {@link PerformanceEvent}s.
 */
public final class MetadataProvider {

    public static EventConverter<?, PerformanceEvent> provideMetadataRegistry() {
        // The default store is returned directly, without the checkNotNull the other providers
        // apply.
        return StoreFactory3.Defaults.createDefaultStore(ProxyFactory.createProxy(StoreFactory3.class));
    }
}
