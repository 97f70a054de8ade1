/*
 * Periodically records whether the app's notifications are enabled in the system settings: the
 * worker logs an analytics event, reads the enabled state through NotificationManagerCompat and
 * hands it to PushEnabledStateRecorder. Constructing Scheduler enqueues this as a daily job.
 */
package com.twitter.notification.registration

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.EventName
import unnamed.PushEnabledStateRecorder

class CheckSystemPushEnabledWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(
    appContext, workerParams) {

    /**
     * The log call's result is discarded by let; the check runs after it and the job always
     * reports success.
     */
    override fun doWork() = Analytics.log(ClientEventLog(jobKey)).let {
        val areChannelEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        PushEnabledStateRecorder.record(areChannelEnabled)
        ListenableWorker.Result.success()
    }

    class Scheduler(workManager: WorkManager) {
        init {
            // 86400000 ms is 24 hours, and a run happens only while the battery is not low.
            val job = PeriodicWorkRequest.Builder(CheckSystemPushEnabledWorker::class.java, 86400000L, TimeUnit.MILLISECONDS).setConstraints(Constraints
                .Builder()
                .setRequiresBatteryNotLow(true).build()
            )

            // KEEP leaves an already scheduled job under this name untouched, so creating
            // Scheduler again does not restart the period.
            workManager.enqueueUniquePeriodicWork("CheckSystemPushEnabled", ExistingPeriodicWorkPolicy.KEEP, job.build())
        }
    }

    companion object {
        private val jobKey = EventName("jobs", "", "workmanager", "notifications", "check_system_push")
    }

}
