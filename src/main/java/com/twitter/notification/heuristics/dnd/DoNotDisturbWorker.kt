/*
 * Runs the do-not-disturb job for WorkManager on RxJava through a delegate from
 * NotificationsSubgraph, whose Single becomes the job result.
 */
package com.twitter.notification.heuristics.dnd

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import unnamed.NotificationWorker
import unnamed.NotificationsSubgraph

/**
 * Rx worker that delegates its work to a [NotificationWorker].
 */
class DoNotDisturbWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    /**
     * Looked up once per worker instance, when WorkManager constructs it.
     */
    private val doNotDisturbDelegate: NotificationWorker = NotificationsSubgraph.get().doNotDisturbWorkerDelegate

    override fun createWork(): Single<ListenableWorker.Result> {
        // Passes the job's input data and its attempt count, which starts at 0 and rises on each
        // retry.
        return doNotDisturbDelegate.runWork(inputData, runAttemptCount)
    }

    companion object
}
