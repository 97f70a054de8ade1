/*
 * Default method that builds a string-keyed cache of badge counts, stored through the BadgeCount
 * serializer under a size and age policy.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface BadgeCountCacheHolder {
  fun getBadgeCountCache(): Cache2<String, BadgeCount> {
    // At most 10 entries, each kept for 14 days
    val limit = CachePolicy(CacheSizeLimit(CacheSizeLimit.Type.ENTRY_COUNT, 10), TimeUnit.DAYS.toMillis(14))
    val cache2 = Cache2.withStringKey<BadgeCount>()
        .serializer(BadgeCount.SERIALIZER)
        .policy(limit)
        .build()
    return cache2
  }
}
