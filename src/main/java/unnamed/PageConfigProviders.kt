package unnamed

import java.util.concurrent.TimeUnit

interface PageConfigProviders {

    /**
     * The default storage policy for PageConfig data: an entry count limit of 1 and a duration
     * of one day.
     */
    fun createStoragePolicy(): StoragePolicy {
        // Keeps at most one entry, valid for TimeUnit.DAYS.toMillis(1) = 86,400,000 ms.
        return StoragePolicy(
            CacheLimits(
                CacheLimits.LimitType.ENTRY_COUNT,
                1
            ),
            TimeUnit.DAYS.toMillis(1L)
        )
    }

    fun createPageConfigCache(storagePolicy: StoragePolicy): PageConfigCache<Long, PageConfigKey> {
        // Uses Long keys, with values serialized by PageConfigKey.SERIALIZER.
        return PageConfigCache.withLongKey<PageConfigKey>()
            .setName("birdwatch_home_page_page_config")
            .setSerializer(PageConfigKey.SERIALIZER)
            .setStoragePolicy(storagePolicy)
            .build()
    }

    /**
     * Returns the value of the given provider.
     */
    fun resolveProvider(provider: PageConfigProvider): PageConfig {
        return provider.get()
    }
}
