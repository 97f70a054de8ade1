package unnamed;

public final class ClientProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Returns ClientModule.provideAuthSettingsHolder() through ProviderUtils3.checkNotNull.
     */
    public static AuthSettingsHolder provideClient() {
        return ProviderUtils3.checkNotNull(ClientModule.provideAuthSettingsHolder());
    }
}
