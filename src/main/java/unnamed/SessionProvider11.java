/*
 * Supplies the AuthSettingsHolder from AuthSettingsModule, with checkNotNullFromProvides rejecting
 * a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider11 implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provideAuthSettingsHolder() {
        return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideAuthSettingsHolder());
    }

}
