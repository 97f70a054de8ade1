/*
 * Supplies the recommendations query handle, a page-config cache keyed by Long, and that cache's
 * storage policy.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface RecommendationModule {
    fun provideFromProvider(
        provider: NuxRecommendationsQueryProvider
    ): ServiceHandle = provider.get()

    fun createPageConfigCache(
        storagePolicy: CachePolicy
    ): Cache2<Long, CacheValue> {
        return Cache2.withLongKey<CacheValue>()
            .name("user_recommendations_page_config")
            .valueSerializer(CacheValue.SERIALIZER)
            .storagePolicy(storagePolicy)
            .build()
    }

    fun getScheduler(): UriResolver2 = EmptyTabUriProvider2

    /**
     * Allows one cache entry and passes one day as 86,400,000 milliseconds.
     */
    fun createStoragePolicy(): CachePolicy {
        return CachePolicy(
            CacheLimits(CacheLimits.Type.ENTRY_COUNT, 1),
            TimeUnit.DAYS.toMillis(1)
        )
    }
}
