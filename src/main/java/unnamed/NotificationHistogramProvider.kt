/*
 * Creates a named, versioned cache of notification histograms keyed by Long, which returns
 * NotificationHistogram.EMPTY as its empty value.
 */
package unnamed

import java.util.concurrent.TimeUnit

interface NotificationHistogramProvider {
    class NotificationHistogramFactory {

        companion object {
            fun createNotificationsHistogram(provider: NotificationHistogramProvider) : Cache2<Long, NotificationHistogram> {
                // The policy allows at most 200 entries, with a 14-day limit given in
                // milliseconds: 14 × 86,400,000 = 1,209,600,000 ms.
                val cachePolicy: CachePolicy = CachePolicy(CacheLimits(CacheLimits.LimitType.ENTRY_COUNT, 200), TimeUnit.DAYS.toMillis(14))
                return Cache2.Companion.withLongKey<NotificationHistogram>().withEmptyValue(NotificationHistogram.EMPTY).withName("notifications-histogram")
                        .withVersion(1)
                        .withPolicy(cachePolicy)
                        .build()
            }
        }
    }
}
