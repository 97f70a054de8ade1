package unnamed;

public final class ObjectProvider2 implements ProviderFactory3<ItemHost> {
    /**
     * Asks ItemHostModule for an ItemHost from the injector on every call.
     */
    public static ItemHost provide(DataInjector injector) {
        return ProviderUtils3.checkNotNull(ItemHostModule.provideItemHost(injector));
    }
}
