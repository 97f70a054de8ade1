package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies the current session.
 */
public final class SessionSupplier implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        // Returns SessionModule's auth settings after Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SessionModule.provideAuthSettings());
    }
}
