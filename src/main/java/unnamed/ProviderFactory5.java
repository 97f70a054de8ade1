package unnamed;

public final class ProviderFactory5 implements Provider3<AuthSettingsHolder> {
    /**
     * Supplies the auth settings holder from AuthSettingsModule.
     */
    public static AuthSettingsHolder create() {
        return ProviderUtils3.of(AuthSettingsModule.provideAuthSettings());
    }
}
