package unnamed;

import dagger.internal.Preconditions;

public final class NavMenuCallbacksProvider implements Provider3<NavMenuCallbacks> {

    public static NavMenuCallbacks provideNavMenuCallbacks() {
        // The result goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(NavMenuCallbacksFactory.create());
    }
}
