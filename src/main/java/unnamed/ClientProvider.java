/*
 * Static factory for the AuthSettingsHolder built by ClientModule; a null result raises
 * NullPointerException here instead of reaching callers.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ClientProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Returns ClientModule.provideAuthSettingsHolder() through Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder provideClient() {
        return Preconditions.checkNotNull(ClientModule.provideAuthSettingsHolder());
    }
}
