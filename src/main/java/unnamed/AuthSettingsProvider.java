package unnamed;

public final class AuthSettingsProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provideAuthSettings() {
        // The created settings go through ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(AuthSettingsFactory.create());
    }
}
