/*
 * Builds a new DefaultState on each call by passing a ProxyFactory proxy of ProviderFactory18 to
 * its companion factory.
 */
package unnamed;

public final class InjectorAccessor {
    public static DefaultState getInjector() {
        DefaultState provider = ProviderFactory18
                .Companion
                .create(ProxyFactory.createProxy(ProviderFactory18.class));
        return provider;
    }
}
