package unnamed;

public final class DefaultSessionProvider implements qag<AuthSettingsHolder> {
    /**
     * Passes the provided AuthSettingsHolder through zss.d before returning it.
     */
    public static AuthSettingsHolder provideSession() {
        AuthSettingsHolder session = ViewDelegateProvider.provideAuthSettingsHolder();
        return zss.d(session);
    }
}
