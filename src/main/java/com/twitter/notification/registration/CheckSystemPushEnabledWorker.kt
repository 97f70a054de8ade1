package com.twitter.notification.registration

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.ConflictPolicy
import unnamed.EventName
import unnamed.JobConstraints
import unnamed.NotificationChannelHelper
import unnamed.PeriodicJobRequest
import unnamed.PushEnabledStateRecorder
import unnamed.WorkScheduler

class CheckSystemPushEnabledWorker(private val appContext: Context, workerParams: WorkerParameters) : Worker(
    appContext, workerParams) {

    override fun doWork() = Analytics.log(ClientEventLog(jobKey)).let {
        val areChannelEnabled = NotificationChannelHelper.areNotificationsEnabled(appContext)
        PushEnabledStateRecorder.record(areChannelEnabled)
        ListenableWorker.Result.success()
    }

    class Scheduler(workManager: WorkScheduler) {
        init {
            val job = PeriodicJobRequest.Builder(CheckSystemPushEnabledWorker::class.java, 86400000L, TimeUnit.MILLISECONDS).setConstraints(JobConstraints
                .Builder()
                .setRequired(true).build()
            )

            workManager.enqueuePeriodic("CheckSystemPushEnabled", ConflictPolicy.KEEP, job.build())
        }
    }

    companion object {
        private val jobKey = EventName("jobs", "", "workmanager", "notifications", "check_system_push")
    }

}
