package unnamed;

public final class ProfileFactory implements Provider3<ItemHost> {
    public static ItemHost create(DataInjector dataInjector) {
        // The ItemHost is passed through ProviderUtils3.checkProvided before it is returned.
        return ProviderUtils3.checkProvided(ItemHostModule.provideItemHost(dataInjector));
    }
}
