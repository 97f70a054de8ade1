/*
 * Provides the AuthSettingsHolder from WeaverViewDelegates.getCloseDelegate, failing on null
 * through dagger's provides check.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionProvider5 implements Factory<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNullFromProvides(WeaverViewDelegates.getCloseDelegate());
    }

}
