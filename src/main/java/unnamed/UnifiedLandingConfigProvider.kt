/*
 * Default factory methods for the unified landing page configuration: a Long-keyed
 * PageConfiguration cache, serialized with its own serializer and stored under the given policy.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface UnifiedLandingConfigProvider {
    fun createEndpoint(endpointFactory: ServiceKey) = endpointFactory.create()

    fun createPageConfigCache(storagePolicy: CachePolicy): Cache2<Long, PageConfiguration> =
        Cache2.withLongKey<PageConfiguration>()
            .setName("unified_landing_dynamic_chrome_page_configuration")
            .setSerializer(PageConfiguration.SERIALIZER)
            .setStoragePolicy(storagePolicy)
            .build()

    /**
     * Limits the cache to one entry and sets a duration of one day, which is 86,400,000 ms.
     */
    fun createStoragePolicy() = CachePolicy(
        CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 1),
        TimeUnit.DAYS.toMillis(1)
    )
}
