package unnamed;

public final class ObjectGraphProvider7 implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        // Each call asks the module again; a null result fails the check.
        return ProviderUtils3.checkNotNull(AuthSettingsModule.provideAuthSettings());
    }
}
