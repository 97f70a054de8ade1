/*
 * Supplies the AuthSettingsHolder returned by WeaverViewDelegates.getInstance(), with checkNotNull
 * making a null result fail immediately.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuthSettingsHolderProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Wraps WeaverViewDelegates.getInstance() through Preconditions.checkNotNull.
     */
    public static AuthSettingsHolder create() {
        return Preconditions.<AuthSettingsHolder>checkNotNull(WeaverViewDelegates.<AuthSettingsHolder>getInstance());
    }
}
