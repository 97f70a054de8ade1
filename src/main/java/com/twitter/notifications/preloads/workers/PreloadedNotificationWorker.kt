/*
 * Runs a background job whose whole result comes from preloadedNotifications, called on the
 * timelineFetcherConfig taken from PreloadsSubgraph when the worker is constructed.
 */
package com.twitter.notifications.preloads.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import unnamed.PreloadsSubgraph

class PreloadedNotificationWorker(context: Context, params: WorkerParameters) :
    RxWorker(context, params) {
    private val preloadDelegate = PreloadsSubgraph.get().timelineFetcherConfig

    override fun createWork(): Single<Result> =
        preloadDelegate.preloadedNotifications()
}
