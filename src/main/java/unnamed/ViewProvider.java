package unnamed;

/**
 * Provides the {@link NavMenuCallbacks}.
 */
public final class ViewProvider implements Provider3<NavMenuCallbacks> {

    public static NavMenuCallbacks provide() {
        // The dispatcher is returned after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(ExploreLocationsProviders.createDispatcher());
    }

}
