package unnamed;

import dagger.internal.Preconditions;

public final class AuthProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Passes the module's auth settings through Preconditions.checkNotNullFromProvides before returning
     * them.
     */
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettings());
    }
}
