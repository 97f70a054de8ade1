/*
 * Static provider for the auth settings holder; dagger's checkNotNull throws if the provider
 * method yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsFactory implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(AuthSettingsProviders.provideAuthSettings());
    }
}
