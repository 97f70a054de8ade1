/*
 * Provides the topics management dependency and a named page-config cache keyed by Long, whose
 * policy allows one entry for one day.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface TopicsManagementConfig {

    fun provideDependency(provider: TopicsManagementQueryProvider): UserComponentFactory = provider.get()

    fun createPageConfigStore(
        storagePolicy: CachePolicy
    ): Cache2<Long, CacheValue> = Cache2.withLongKey<CacheValue>()
        .name("topics_management_page_config")
        .serializer(CacheValue.SERIALIZER)
        .policy(storagePolicy)
        .build()

    fun createStoragePolicy(): CachePolicy = CachePolicy(
        CacheLimits(CacheLimits.Type.ENTRY_COUNT, 1),
        TimeUnit.DAYS.toMillis(1),
    )
}
