package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the {@link NavMenuCallbacks}.
 */
public final class ViewProvider implements Provider3<NavMenuCallbacks> {

    public static NavMenuCallbacks provide() {
        // The dispatcher is returned after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ExploreLocationsProviders.createDispatcher());
    }

}
