package unnamed;

public final class ProvidedAppInitializerFactory implements Provider2<AppInitializer> {
    /**
     * Supplies the initializer from InitializerServiceFactory, returned after the checkProvided
     * check.
     */
    public static AppInitializer provide() {
        return ProviderUtils3.checkProvided(InitializerServiceFactory.create());
    }
}
