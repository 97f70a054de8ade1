/*
 * On construction, it either schedules or cancels a periodic preload-notification worker,
 * depending on eligibility. When eligible, it logs a setup event, enqueues named periodic work
 * with KEEP so an existing schedule stays in place, and records in preferences that the job
 * started.
 */
package unnamed

import com.twitter.notifications.preloads.workers.PreloadedNotificationWorker
import java.util.concurrent.TimeUnit

class PreloadNotificationScheduler(
    private val workManager: WorkScheduler,
    eligibilityChecker: PreloadNotificationEligibility,
    private val preferences: Preferences
) {

    init {
        if (eligibilityChecker.isPreloadNotificationEligible()) {
            scheduleWork()
        } else {
            // For an ineligible device, any work already enqueued under the same name is
            // cancelled.
            workManager.cancelByName(WORK_NAME)
        }
    }

    private fun buildWorkRequest(): fvr =
        (fvr.a(
            PreloadedNotificationWorker::class.java, getRemoteDeltaMinutes().toLong(),
            TimeUnit.MINUTES
        )
            .g(SIXTY_SECONDS, TimeUnit.SECONDS))
            .b()

    /**
     * Reads the integer switch, with 1440 minutes (24 hours) as the default value.
     */
    private fun getRemoteDeltaMinutes() =
        FeatureSwitches.get()
            .getInt(ANDROID_PRELOAD_NOTIFICATIONS_MINUTES_DELTA, DEFAULT_PRELOAD_MINUTES_DELTA)

    private fun scheduleWork() {

        Analytics.log(ClientEventLog("external::oem:preload_notification:setup"))
        workManager.enqueuePeriodic(WORK_NAME, ConflictPolicy.KEEP, buildWorkRequest())

        // The flag is written only on the scheduling path and is never cleared on cancel.
        preferences.edit().apply {
            putBoolean(DID_START_JOB, true)
            commit()
        }
    }

    companion object {
        private const val WORK_NAME = "PreloadedNotificationWork"
        private const val DID_START_JOB = "DID_START_JOB"
        private const val ANDROID_PRELOAD_NOTIFICATIONS_MINUTES_DELTA =
            "android_enable_preload_notifications_minutes_delta"
        private const val DEFAULT_PRELOAD_MINUTES_DELTA = 1440
        private const val SIXTY_SECONDS: Long = 60
    }
}
