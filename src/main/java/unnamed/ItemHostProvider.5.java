package unnamed;

/**
 * Returns the ItemHost from ProvidedStoreFactory, passed through ProviderUtils3.checkNotNull.
 */
public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost create(CountedRecord hydraEpoxyController, DataInjector metrics) {
        return ProviderUtils3.checkNotNull(ProvidedStoreFactory.provide(hydraEpoxyController, metrics));
    }
}
