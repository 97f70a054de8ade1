/*
 * Supplies the auth settings holder from AuthSettingsModule, and checkNotNull turns a null result
 * into an immediate failure.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory5 implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
    }
}
