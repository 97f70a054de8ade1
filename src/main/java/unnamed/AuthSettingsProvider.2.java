package unnamed;

public final class AuthSettingsProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        // Passes the module's auth settings through ProviderUtils3.requireNonNull before
        // returning.
        return ProviderUtils3.requireNonNull(AuthSettingsModule.provideAuthSettings());
    }
}
