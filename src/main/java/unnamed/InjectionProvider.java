/*
 * Supplies three repositories. Each one is built by passing a proxy of ProfileSourceFactory to a
 * different creator on its companion.
 */
package unnamed;

public final class InjectionProvider {
    /**
     * A new proxy is requested on every call and nothing is cached here, so callers get whatever
     * each call creates.
     */
    public static PrimaryRepository getPrimaryRepository() {
        ProfileSourceFactory factory = ProxyFactory.createProxy(ProfileSourceFactory.class);
        return ProfileSourceFactory.Companion.createPrimarySource(factory);
    }

    public static SecondaryRepository getSecondaryRepository() {
        ProfileSourceFactory factory = ProxyFactory.createProxy(ProfileSourceFactory.class);
        return ProfileSourceFactory.Companion.createSecondarySource(factory);
    }

    public static SessionStore getSessionStore() {
        ProfileSourceFactory factory = ProxyFactory.createProxy(ProfileSourceFactory.class);
        return ProfileSourceFactory.Companion.createTertiarySource(factory);
    }
}
