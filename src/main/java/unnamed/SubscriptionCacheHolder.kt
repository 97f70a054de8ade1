/*
 * Exposes a named, string-keyed cache of subscription product features, capped at 100 entries,
 * with a one-day duration in its policy.
 */
package unnamed

import java.util.concurrent.TimeUnit

private val cacheConfig = CachePolicy(
    CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 100),
    TimeUnit.DAYS.toMillis(1))

val usersCache: Cache2<String, SubscriptionProductFeatures> = Cache2.withStringKey<SubscriptionProductFeatures>()
    .name("users")
    .valueSerializer(SubscriptionProductFeaturesSerializer)
    .policy(cacheConfig)
    .build()
