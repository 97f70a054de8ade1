package unnamed;

public final class ItemHostProvider implements Provider3<ItemHost> {

    public static ItemHost provideItemHost(DataInjector injector) {
        // The host built from the injector goes through ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(ItemHostFactory.create(injector));
    }
}
