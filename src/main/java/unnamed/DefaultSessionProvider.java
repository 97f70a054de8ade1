package unnamed;

import dagger.internal.Preconditions;

public final class DefaultSessionProvider implements qag<AuthSettingsHolder> {
    /**
     * Passes the provided AuthSettingsHolder through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static AuthSettingsHolder provideSession() {
        AuthSettingsHolder session = ViewDelegateProvider.provideAuthSettingsHolder();
        return Preconditions.checkNotNullFromProvides(session);
    }
}
