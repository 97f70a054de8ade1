/*
 * Schedules or cancels one uniquely named background job for recommendations, choosing at
 * construction from notification flags. Both paths use the class-name tag as the work name, so
 * cancelling targets exactly the work that scheduling enqueues.
 */
package unnamed

import com.twitter.notifications.recommendations.workers.RecommendationsWorker
import com.twitter.util.user.UserIdentifier
import java.util.concurrent.TimeUnit

class RecommendationsScheduler(
    private val workManager: WorkScheduler,
    private val eventReporter: AbstractLogHandler<MetricEvent>
) {

    companion object {
        private val TAG = RecommendationsScheduler::class.java.name
    }

    /**
     * Work is cancelled only when both recommendation flags are off; either one being on is enough
     * to schedule.
     */
    init {
        if (!NotificationFlags.isRecommendationsEnabled() &&
            !NotificationFlags.isScheduledRecommendationsEnabled()
        ) {
            cancelRecommendationsWork()
        } else {
            scheduleRecommendationsWork()
        }
    }

    /** Cancels the scheduled recommendations worker  */
    fun cancelRecommendationsWork() {
        workManager.cancelByName(TAG)
    }

    /** Schedules the recommendations worker to run after a delay  */
    fun scheduleRecommendationsWork() {
        eventReporter.log(
            UserIdentifier.getCurrent(),
            ClientEventLog("notification::status_bar:client_initiated_mr:setup")
        )
        // The first run waits for the flag-supplied delay, and retry delays grow linearly from a
        // 10000 ms base.
        val backoffRequest = BackoffWorkRequest
            .Builder(RecommendationsWorker::class.java)
            .setInitialDelay(NotificationFlags.getRecommendationsDelayMillis(), TimeUnit.MILLISECONDS)
            .setBackoffCriteria(
                InterpolationType.LINEAR, 10000L, TimeUnit.MILLISECONDS
            )
            .build()

        // With KEEP, pending work already under this tag stays in place, so constructing the
        // scheduler again does not restart its delay.
        workManager.enqueueUnique(
            TAG, ExistingWorkPolicy.KEEP, backoffRequest
        )
    }
}
