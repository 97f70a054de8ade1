package unnamed;

public final class ProvidedAppInitializerModule implements Provider2<AppInitializer> {
    /**
     * Supplies the initializer from DwFactory, returned after the checkProvided check.
     */
    public static AppInitializer provide() {
        return ProviderUtils3.checkProvided(DwFactory.create());
    }
}
