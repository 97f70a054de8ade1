/*
 * Supplies the session's AuthSettingsHolder from SessionHelper.getInstance(), and Dagger's
 * checkNotNull throws if that instance is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppProvider
        implements Provider3<AuthSettingsHolder> {

    @Override
    public AuthSettingsHolder provide() {
        return provideInstance();
    }

    public static AuthSettingsHolder provideInstance() {
        return Preconditions.<AuthSettingsHolder>checkNotNull(SessionHelper.getInstance());
    }
}
