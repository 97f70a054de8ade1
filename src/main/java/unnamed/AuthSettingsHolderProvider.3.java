package unnamed;

public final class AuthSettingsHolderProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Wraps WeaverViewDelegates.getInstance() through ProviderUtils3.wrap.
     */
    public static AuthSettingsHolder create() {
        return ProviderUtils3.<AuthSettingsHolder>wrap(WeaverViewDelegates.<AuthSettingsHolder>getInstance());
    }
}
