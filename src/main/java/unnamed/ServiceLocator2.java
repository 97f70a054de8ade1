/*
 * Each method creates a new proxy for UnifiedLandingConfigProvider through ProxyFactory and hands
 * it to the matching factory on UnifiedLandingConfigProvider.DEFAULTS, then returns that factory's
 * result; the proxy is not kept between calls.
 */
package unnamed;

public final class ServiceLocator2 {

    public static ServiceHandle lookupDefault(ServiceKey key) {
        Provider provider = ProxyFactory.createProxy(UnifiedLandingConfigProvider.class);
        return UnifiedLandingConfigProvider.DEFAULTS.createEndpoint(provider, key);
    }

    public static Cache2<Long, CacheValue> getCache(CachePolicy config) {
        Provider provider = ProxyFactory.createProxy(UnifiedLandingConfigProvider.class);
        return UnifiedLandingConfigProvider.DEFAULTS.createPageConfigCache(provider, config);
    }

    public static CachePolicy getProvider() {
        Provider provider = ProxyFactory.createProxy(UnifiedLandingConfigProvider.class);
        return UnifiedLandingConfigProvider.DEFAULTS.createStoragePolicy(provider);
    }

}
