/*
 * Produces a navigation title configuration from the defaults of a provider interface.
 */
package unnamed;

public final class NavigationTitleAccessor {
    public static NavigationTitleConfiguration get() {
        // Creates a new proxy and a new default configuration on every call; nothing is cached.
        EmptyStateProvider3 provider = ProxyFactory.createProxy(EmptyStateProvider3.class);
        NavigationTitleConfiguration config = EmptyStateProvider3.Defaults.createDefault(provider);
        return config;
    }
}
