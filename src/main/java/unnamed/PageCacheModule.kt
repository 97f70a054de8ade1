/*
 * Supplies a page config from its provider and builds a persistent, long-keyed cache of page
 * config keys. Its storage policy keeps at most one entry for one day.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface PageCacheModule {
    fun provideEndpointConfig(provider: PageConfigProvider): PageConfig {
        return provider.get()
    }

    fun createPageConfigCache(storagePolicy: StoragePolicy): Cache2<Long, PageConfigKey> {
        return Cache2.Companion.withLongKey<Long?, PageConfigKey?>()
            .setStoreName("notifications_dynamic_chrome_page_configuration")
            .setSerializer(PageConfigKey.SERIALIZER)
            .setStoragePolicy(storagePolicy)
            .build()
    }

    fun createStoragePolicy(): StoragePolicy {
        return StoragePolicy(CacheLimits(CacheLimits.Type.ENTRY_COUNT, 1), TimeUnit.DAYS.toMillis(1))
    }
}
