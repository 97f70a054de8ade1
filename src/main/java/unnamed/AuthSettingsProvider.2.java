package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        // Passes the module's auth settings through Preconditions.checkNotNull before
        // returning.
        return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
    }
}
