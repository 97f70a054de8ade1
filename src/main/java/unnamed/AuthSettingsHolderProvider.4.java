package unnamed;

public final class AuthSettingsHolderProvider implements ProviderFactory<AuthSettingsHolder> {
    /**
     * Supplies the holder from WeaverViewDelegates.create, passed through ProviderUtils.nonNull.
     */
    public static AuthSettingsHolder provide() {
        return ProviderUtils.nonNull(WeaverViewDelegates.create());
    }
}
