/*
 * Dagger factory for the AuthSettingsHolder from ViewDelegateProvider, where a null value makes
 * the not-null check throw instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DefaultSessionProvider implements Factory<AuthSettingsHolder> {
    /**
     * Passes the provided AuthSettingsHolder through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static AuthSettingsHolder provideSession() {
        AuthSettingsHolder session = ViewDelegateProvider.provideAuthSettingsHolder();
        return Preconditions.checkNotNullFromProvides(session);
    }
}
