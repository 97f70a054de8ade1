package unnamed;

/**
 * Supplies the current session.
 */
public final class SessionSupplier implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        // Returns SessionModule's auth settings after ProviderUtils3.checkProvided.
        return ProviderUtils3.checkProvided(SessionModule.provideAuthSettings());
    }
}
