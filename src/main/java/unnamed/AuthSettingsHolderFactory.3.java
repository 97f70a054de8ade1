/*
 * Supplies the AuthSettingsHolder from AuthSettingsModule, throwing through Dagger's provides
 * check instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderFactory implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettingsHolder());
    }
}
