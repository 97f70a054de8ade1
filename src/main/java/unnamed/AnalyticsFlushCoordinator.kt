/*
 * Runs each analytics flusher for every known user and then for the logged-out identifier, on the
 * Scheduler2 executor rather than the caller's thread. A flusher that returns false is skipped for
 * the rest of the pass. If the availability check fails, nothing is flushed and only a later flush
 * is scheduled.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AnalyticsFlushCoordinator(
        private val telephonyUtil: TelephonyUtil,
        private val analyticsLogFlushScheduler: AnalyticsFlushScheduler,
        private val analyticsFlushers: Set<AnalyticsFlusher>,
        private val userManager: UserManager,
        private val retryTracker: CacheStore
) {

    fun flush() {
        Scheduler2.execute { flushIfNeeded() }
    }

    private fun flushIfNeeded() {
        if (telephonyUtil.isAvailable) {
            analyticsLogFlushScheduler.cancelFlushJob()
            // Holds one flag per flusher, indexed by the Set's iteration order, which every
            // forEachIndexed pass below must share.
            val shouldFlush = ArrayList<Boolean>(analyticsFlushers.size).apply {
                repeat(analyticsFlushers.size) { add(true) }
            }
            // For example, with two flushers where the first returns false for user A, the first
            // is skipped for every later user and for logged-out, so its false stays.
            for (userIdentifier in userManager.userIdentifiers) {
                analyticsFlushers.forEachIndexed { index, it ->
                    if (shouldFlush[index]) {
                        shouldFlush[index] = it.flushFor(userIdentifier)
                    }
                }
                // Stops walking users once no flusher still returns true.
                if (!shouldFlush.contains(true)) {
                    break
                }
            }

            analyticsFlushers.forEachIndexed { index, it ->
                if (shouldFlush[index]) {
                    shouldFlush[index] = it.flushFor(UserIdentifier.LOGGED_OUT)
                }
            }

            // Any false reschedules only when the retry tracker holds entries; if all flushers
            // returned true, flush() is called on the tracker instead.
            if (shouldFlush.contains(false)) {
                if (!retryTracker.isEmpty) {
                    analyticsLogFlushScheduler.scheduleFlush()
                }
            } else {
                retryTracker.flush()
            }
        } else {
            analyticsLogFlushScheduler.scheduleFlush()
        }
    }

    companion object {

        val instance: AnalyticsFlushCoordinator
            get() = ObjectGraphHolder.get().analyticsLogFlushTrigger
    }
}
