package unnamed;

import javax.inject.Provider;

public final class ProvidedAppInitializerModule implements Provider<AppInitializer> {
    /**
     * Supplies the initializer from DwFactory, returned after the checkProvided check.
     */
    public static AppInitializer provide() {
        return ProviderUtils3.checkProvided(DwFactory.create());
    }
}
