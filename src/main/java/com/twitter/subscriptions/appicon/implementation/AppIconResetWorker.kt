package com.twitter.subscriptions.appicon.implementation

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.AppGraph
import unnamed.SurfaceState

class AppIconResetWorker
constructor(context: Context, private val workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        // Any exception here becomes Result.failure(); otherwise success is reported, even when
        // the icon changed and nothing was reset.
        return runCatching {
            val stateStore = AppGraph.instance.stateStore
            // A missing input key yields -1.
            val appId = workerParams.inputData.getInt("ParamAppIconID", -1)
            val currentId = stateStore.state?.id
            // Reset only when no icon is set or the icon is still the one this work was scheduled for
            if (currentId == null || currentId == appId) {
                stateStore.setCallback(SurfaceState.Loading)
            }
        }
            .takeIf { it.exceptionOrNull() != null }
            ?.let { Result.failure() } ?: Result.success()
    }

    companion object {}
}
