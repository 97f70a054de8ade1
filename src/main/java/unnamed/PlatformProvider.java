/*
 * Supplies the auth settings holder from AuthSettingsModule, and throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlatformProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
    }
}
