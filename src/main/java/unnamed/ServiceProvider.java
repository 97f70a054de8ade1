package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Takes no inputs and returns the result of AuthSettingsFactory.create through
     * Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder createService() {
        return Preconditions.checkNotNull(AuthSettingsFactory.create());
    }
}
