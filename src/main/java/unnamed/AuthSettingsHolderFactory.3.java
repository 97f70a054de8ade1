package unnamed;

public final class AuthSettingsHolderFactory implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        // The module's result must pass a not-null check before it is returned.
        return ProviderUtils.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettingsHolder());
    }
}
