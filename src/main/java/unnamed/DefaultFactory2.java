/*
 * Supplies the AuthSettingsHolder from ConfigLoader.load(), and Preconditions.checkNotNull throws
 * if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultFactory2 implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNull(ConfigLoader.load());
    }
}
