package unnamed;

public final class AvatarStoreProvider implements Provider3<AuthSettingsHolder> {

    /**
     * Returns the holder from AuthSettingsProviders, after it has passed
     * ProviderUtils3.checkNotNull.
     */
    public static AuthSettingsHolder createAvatarStore() {
        return ProviderUtils3.checkNotNull(AuthSettingsProviders.createAuthSettingsHolder());
    }
}
