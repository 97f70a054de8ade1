package com.twitter.repository.hashflags

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import unnamed.ErrorReporter3
import unnamed.FeatureSwitches
import unnamed.HashflagRepository
import unnamed.ServiceLocator
import unnamed.WorkManagerSubgraph

/**
 * This background worker is responsible for refreshing the hashflag collection
 * from the api in the device. It runs as a periodic work manager entry set up by
 * the scheduleRefresh method.
 */

class HashflagRefreshWorker(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {
    override fun createWork(): Single<Result> {
        // When the switch is off, any scheduled refresh is cancelled and this run reports failure,
        // so disabled builds stop polling.
        return if (FeatureSwitches.get().getBoolean("android_hashflags_service_api_enabled")) {
            // doOnError sits before onErrorReturn so every error is reported before it is turned
            // into success.
            HashflagRepository.get().refresh()
                .map { toSuccessResult(it) }
                .doOnError { logFailure(it) }
                .onErrorReturn { recoverAsSuccess(it) }
        } else {
            reportDisabled()
            Single.just(Result.failure())
        }
    }

    /**
     * The refreshed list is ignored, and any completed refresh counts as success.
     */
    private fun toSuccessResult(list: List<Any?>) = Result.success()

    private fun logFailure(it: Throwable) {
        ErrorReporter3.reportError(it)
    }

    private fun recoverAsSuccess(it: Throwable): Result {
        // Regardless of the failure, return a success status,
        // wherein the system would retry the work at a future point.
        return Result.success()
    }

    /**
     * scheduleRefresh method will schedule the hashflag api refresh as a periodic work
     * using the interval parameterized in the feature switch. If there is a change in the
     * feature switch the code changes the scheduling policy to replace the older policy.
     */
    companion object {
        @JvmStatic
        fun scheduleRefresh(context: Context) {
            if (FeatureSwitches.get().getBoolean("android_hashflags_service_api_enabled")) {
                // Interval is in seconds and defaults to 1800, which is 30 minutes. WorkManager
                // raises periodic intervals below 15 minutes to 15.
                val refreshInterval: Long = FeatureSwitches
                    .get()
                    .getLong("android_hashflags_service_api_refresh_interval", 60L * 30L)
                val timeUnit: TimeUnit =
                    TimeUnit.SECONDS

                val pref =
                    context.getSharedPreferences(PREF_HASHFLAG_WORKER, Context.MODE_PRIVATE)
                val oldInterval = pref.getLong(PREF_HASHFLAG_INTERVAL, 60L * 30L)
                // The stored value is in milliseconds, so 1800 seconds compares as 1,800,000.
                val designatedInterval = timeUnit.toMillis(refreshInterval)
                // REPLACE only when the interval changed. KEEP leaves an existing schedule's
                // timing untouched on repeat calls.
                val existingWorkPolicy = if (oldInterval != designatedInterval) {
                    // The new interval is saved first, so the next call with the same value
                    // resolves to KEEP.
                    pref.edit().putLong(PREF_HASHFLAG_INTERVAL, designatedInterval).apply()
                    ExistingPeriodicWorkPolicy.REPLACE
                } else {
                    ExistingPeriodicWorkPolicy.KEEP
                }

                ServiceLocator.get().getSubgraph(WorkManagerSubgraph::class.java).workManager().enqueueUniquePeriodicWork(
                    WORKER_TAG,
                    existingWorkPolicy,
                    PeriodicWorkRequest.Builder(
                        HashflagRefreshWorker::class.java,
                        refreshInterval,
                        timeUnit
                    )
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                )
            } else {
                reportDisabled()
            }
        }

        // Cancels the periodic refresh work.
        private fun reportDisabled() {
            ServiceLocator.get().getSubgraph(WorkManagerSubgraph::class.java).workManager().cancelUniqueWork(WORKER_TAG)
        }

        /**
         * Enqueue and cancel share this unique name. Renaming it leaves earlier scheduled work
         * running.
         */
        private const val WORKER_TAG = "HashFlagRefreshWorker"
        private const val PREF_HASHFLAG_WORKER = "PREF_HASHFLAG_WORKER"
        private const val PREF_HASHFLAG_INTERVAL = "PREF_HASHFLAG_WORKER_INTERVAL"
    }
}
