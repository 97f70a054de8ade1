/*
 * Supplies the auth settings holder built by AuthSettingsModule. Dagger's checkNotNull fails the
 * call if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsFactory implements Provider3<AuthSettingsHolder>
{
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(AuthSettingsModule.createAuthSettings());
    }
}
