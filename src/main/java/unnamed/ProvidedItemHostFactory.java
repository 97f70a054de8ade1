package unnamed;

import javax.inject.Provider;

public final class ProvidedItemHostFactory implements Provider<ItemHost> {
    /**
     * Obtains the item host from ItemHostModule and returns it after checkProvided.
     */
    public static ItemHost provide(DataInjector dataInjector) {
        return ProviderUtils3.checkProvided(ItemHostModule.provideItemHost(dataInjector));
    }
}
