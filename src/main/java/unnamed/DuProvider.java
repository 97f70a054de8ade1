package unnamed;

public final class DuProvider implements Provider3<ItemHost> {
    /**
     * Returns the module's item host after passing it through checkNotNull.
     */
    public static ItemHost provide(DataInjector dataInjector) {
        return ProviderUtils3.checkNotNull(ItemHostModule.provideItemHost(dataInjector));
    }
}
