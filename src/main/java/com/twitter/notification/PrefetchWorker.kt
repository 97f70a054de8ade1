/*
 * Runs a WorkManager job on RxJava by handing the job's input data and retry count to a preload
 * delegate from NotificationsSubgraph, and returns that delegate's Single as the job result.
 */
package com.twitter.notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import unnamed.NotificationsSubgraph
import unnamed.PreloadWorker

class PrefetchWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {
    private val preloadDelegate: PreloadWorker = NotificationsSubgraph.get().preloadWorkerDelegate

    override fun createWork(): Single<ListenableWorker.Result> {
        return preloadDelegate.doWork(inputData, runAttemptCount)
    }

    companion object
}
