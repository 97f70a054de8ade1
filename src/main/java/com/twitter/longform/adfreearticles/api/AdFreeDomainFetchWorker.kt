/*
 * Background work that fetches the ad-free domains and adds them to a tag store. WorkManager calls
 * createWork, which fetches through the data source. A successful response has its domains stored
 * and yields success, while an emitted error is logged and yields failure. The nested factory
 * builds this worker only when asked for this worker's class name, and passes the shared data
 * source and store into each instance it creates.
 */
package com.twitter.longform.adfreearticles.api

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import io.reactivex.Single
import unnamed.AdFreeDomains
import unnamed.CurrentUserFetcher
import unnamed.ConstantFunction
import unnamed.Logger
import unnamed.TagStore

class AdFreeDomainFetchWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val domainDataSource: CurrentUserFetcher,
    private val articlesConfiguration: TagStore
) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        // The catch only covers exceptions thrown while the chain is being built; errors emitted
        // later by the Single reach onErrorReturn instead.
        return try {
            domainDataSource
                .fetch(ConstantFunction.INSTANCE)
                .map(::onDomainsFetched)
                .onErrorReturn(::onFetchError)
        } catch (exception: Exception) {
            Logger.e(LOG_TAG, "Failed to fetch ad-free domains.", exception)
            Single.just(Result.failure())
        }
    }

    private fun onDomainsFetched(response: AdFreeDomains): Result {
        articlesConfiguration.addItems(response.domains)
        return Result.success()
    }

    private fun onFetchError(error: Throwable): Result {
        Logger.e(LOG_TAG, "Failed to fetch ad-free domains.", error)
        return Result.failure()
    }

    class AdFreeDomainFetchWorkerFactory(
        private val domainDataSource: CurrentUserFetcher,
        private val articlesConfiguration: TagStore
    ) : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? {
            return if (workerClassName == AdFreeDomainFetchWorker::class.java.name) {
                AdFreeDomainFetchWorker(
                    appContext,
                    workerParameters,
                    domainDataSource,
                    articlesConfiguration
                )
            } else {
                // Returning null tells WorkManager that this factory does not handle the requested
                // class, so WorkManager falls back to its default worker creation.
                null
            }
        }
    }

    companion object {
        private const val LOG_TAG = "AdFreeDomainFetchWorker"
    }
}
