package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider5 implements qag<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        // Static, so no instance is needed; the value comes from WeaverViewDelegates.
        return Preconditions.checkNotNullFromProvides(WeaverViewDelegates.getCloseDelegate());
    }

}
