package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provideAuthSettings() {
        // The created settings go through Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(AuthSettingsFactory.create());
    }
}
