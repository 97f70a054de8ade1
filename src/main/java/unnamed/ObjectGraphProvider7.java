/*
 * Supplies the AuthSettingsHolder from AuthSettingsModule, failing through Dagger's checkNotNull
 * if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectGraphProvider7 implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(AuthSettingsModule.provideAuthSettings());
    }
}
