/*
 * Schedules AnalyticsFlushWorker requests under the single name JOB_TAG and cancels them by that
 * name. A request is either one-time after a delay, or delayed with exponential backoff and a
 * connected-network constraint. Both paths enqueue with the KEEP policy.
 */
package unnamed

import com.twitter.analytics.service.core.workmanager.AnalyticsFlushWorker

import java.util.concurrent.TimeUnit

/**
 * A helper class that schedules & cancels work to flush scribe logs.
 *
 * @param workManager  used for scheduling WorkRequests to flush logs
 */
class ScribeFlushScheduler(private val workManager: WorkScheduler) {

    fun scheduleFlush(timeInMillis: Long) {
        // The assertion requires flushing to be enabled in ConfigProvider, and only this path
        // checks it; scheduleFlushWithBackoff enqueues without it.
        AssertUtil.isTrue(ConfigProvider.getInstance().isFlushEnabled)
        enqueueOneTime(timeInMillis)
    }

    fun scheduleFlushWithBackoff(timeInMillis: Long) {
        enqueueWithBackoff(timeInMillis)
    }

    fun cancelFlush() {
        // Uses the same JOB_TAG as both enqueue paths, so it targets either kind of request.
        workManager.cancelByName(JOB_TAG)
    }

    private fun enqueueOneTime(timeInMillis: Long) {
        workManager.enqueueUnique(
                JOB_TAG,
                ExistingWorkPolicy.KEEP,
                BackoffWorkRequest.Builder(AnalyticsFlushWorker::class.java)
                        .setInitialDelay(timeInMillis, TimeUnit.MILLISECONDS)
                        .build()
        )
    }

    private fun enqueueWithBackoff(timeInMillis: Long) {
        workManager.enqueueUnique(
                JOB_TAG,
                ExistingWorkPolicy.KEEP,
                BackoffWorkRequest.Builder(AnalyticsFlushWorker::class.java)
                        .setInitialDelay(timeInMillis, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(InterpolationType.EXPONENTIAL, Math.max(timeInMillis, BACKOFF_DELAY_MILLIS), TimeUnit.MILLISECONDS)
                        .setConstraints(
                                Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build()
                        )
                        .build()
        )
    }

    companion object {
        private const val JOB_TAG = "ScribeFlushJob"
        /**
         * Minimum backoff delay.
         */
        private const val BACKOFF_DELAY_MILLIS = 10000L
    }
}
