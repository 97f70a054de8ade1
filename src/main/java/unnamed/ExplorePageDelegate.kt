/*
 * Default methods that supply Explore page dependencies: a service handle from the request
 * provider, the retained arguments wrapped as a bundle, and a Long-keyed page configuration cache
 * whose storage policy comes from createStoragePolicy.
 */
package unnamed

import java.util.concurrent.TimeUnit

/**
 * Provides dynamic chrome behavior for the Explore page.
 */
interface ExplorePageDelegate {

    fun resolveProvider(
        provider: GuideRequestProvider
    ): ServiceHandle {
        return provider.get()
    }

    fun wrapRetainedArgs(
        retainedArgs: IntentArgs2
    ): ArgsBundle {
        return ArgsBundle.wrapBundle(retainedArgs.arguments)
    }

    fun buildPageConfigCache(
        storagePolicy: CachePolicy
    ): Cache2<Long, CacheValue> {
        return Cache.withLongKey<CacheValue>()
            .setName("explore_dynamic_chrome_page_configuration")
            .setSerializer(CacheValue.SERIALIZER)
            .setStoragePolicy(storagePolicy)
            .build()
    }

    /**
     * Allows a single cache entry and passes one day as the time limit, converted to 86,400,000
     * milliseconds.
     */
    fun createStoragePolicy(): CachePolicy {
        return CachePolicy(
            CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 1),
            TimeUnit.DAYS.toMillis(1)
        )
    }
}
