/*
 * Returns the auth settings holder from WeaverViewDelegates, throwing NullPointerException when
 * that lookup yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class UserSessionProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(WeaverViewDelegates.getAuthSettingsHolder());
    }
}
