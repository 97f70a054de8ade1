/*
 * Static entry points that each ask ProxyFactory for a RecommendationModule proxy and pass it,
 * with any argument given, to the matching RecommendationModule.Defaults method, returning that
 * result unchanged. No state is kept between calls, so every call requests its own proxy.
 */
package unnamed;

public final class AccountStateFacade {
    public static ServiceHandle provideConfig(NuxRecommendationsQueryProvider nuxRecommendationsQueryProvider) {
        return RecommendationModule.Defaults.provideFromProvider(ProxyFactory.createProxy(RecommendationModule.class), nuxRecommendationsQueryProvider);
    }

    public static UriResolver2 provideStore() {
        return RecommendationModule.Defaults.getScheduler(ProxyFactory.createProxy(RecommendationModule.class));
    }

    public static Cache2<Long, CacheValue> provideCache(CachePolicy cachePolicy) {
        return RecommendationModule.Defaults.createPageConfigCache(ProxyFactory.createProxy(RecommendationModule.class), cachePolicy);
    }

    public static CachePolicy provideRepository() {
        return RecommendationModule.Defaults.createStoragePolicy(ProxyFactory.createProxy(RecommendationModule.class));
    }
}
