/*
 * Static provider that returns AuthSettingsModule's settings holder; Dagger's
 * checkNotNullFromProvides throws if that value is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthProvider2 implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNullFromProvides(AuthSettingsModule.provideSettings());
    }
}
