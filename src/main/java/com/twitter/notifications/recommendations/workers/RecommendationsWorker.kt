package com.twitter.notifications.recommendations.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import unnamed.RecommendationsSubgraph

class RecommendationsWorker(
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    private val recommendationsDelegate = RecommendationsSubgraph.get().dmRoomConfig

    override fun createWork(): Single<Result> {
        // Result and errors come entirely from doWork; this worker only passes runAttemptCount through.
        return recommendationsDelegate.doWork(runAttemptCount)
    }
}
