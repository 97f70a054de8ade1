package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the ItemHost from ProvidedStoreFactory, passed through Preconditions.checkNotNull.
 */
public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost create(CountedRecord hydraEpoxyController, DataInjector metrics) {
        return Preconditions.checkNotNull(ProvidedStoreFactory.provide(hydraEpoxyController, metrics));
    }
}
