package unnamed;

import javax.inject.Provider;

public final class ProvidedAppInitializerFactory implements Provider<AppInitializer> {
    /**
     * Supplies the initializer from InitializerServiceFactory, returned after the checkProvided
     * check.
     */
    public static AppInitializer provide() {
        return ProviderUtils3.checkProvided(InitializerServiceFactory.create());
    }
}
