package unnamed;

public final class ItemHostFactory implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        // The module's item host must pass a not-null check before it is returned.
        return ProviderUtils.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    }
}
