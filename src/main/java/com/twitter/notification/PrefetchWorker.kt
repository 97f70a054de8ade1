package com.twitter.notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import unnamed.NotificationsSubgraph
import unnamed.PreloadWorker
import unnamed.u100

class PrefetchWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {
    private val preloadDelegate: PreloadWorker = NotificationsSubgraph.get().preloadWorkerDelegate

    override fun createWork(): u100<ListenableWorker.Result> {
        return preloadDelegate.doWork(inputData, runAttemptCount)
    }

    companion object
}
