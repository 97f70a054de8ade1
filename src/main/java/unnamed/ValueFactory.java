package unnamed;

import dagger.internal.Preconditions;

public final class ValueFactory implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Creates the supplier from the config, then wraps it with Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> create(ProviderConfig providerConfig) {
        return Preconditions.checkNotNull(ProviderSupplier.create(providerConfig));
    }
}
