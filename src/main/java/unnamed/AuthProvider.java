package unnamed;

public final class AuthProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Passes the module's auth settings through ProviderUtils3.checkProvided before returning
     * them.
     */
    public static AuthSettingsHolder provide() {
        return ProviderUtils3.checkProvided(AuthSettingsModule.provideAuthSettings());
    }
}
