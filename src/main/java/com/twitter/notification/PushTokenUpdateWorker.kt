/*
 * Synchronous WorkManager job that asks the push token updater from NotificationsSubgraph to
 * update, then reports success whenever update() returns normally.
 */
package com.twitter.notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.NotificationsSubgraph

class PushTokenUpdateWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context,
        workerParams) {

    override fun doWork(): ListenableWorker.Result {
        NotificationsSubgraph.get().pushTokenUpdater.update()
        return ListenableWorker.Result.success()
    }

    companion object
}
