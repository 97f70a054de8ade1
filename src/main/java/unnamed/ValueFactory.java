package unnamed;

public final class ValueFactory implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Creates the supplier from the config, then wraps it with ProviderUtils3.
     */
    public static ViewBinder7<?, ?> create(ProviderConfig providerConfig) {
        return ProviderUtils3.wrap(ProviderSupplier.create(providerConfig));
    }
}
