/*
 * Fetches metadata for one live event and publishes each outcome, success or error, on a subject
 * that callers read through getResults. A successful network fetch is written to three caches. A
 * failed or offline fetch falls back to the first present value in the event cache. The subject is
 * a PublishSubject, so subscribers see only results emitted after they subscribe, and release ends
 * the stream.
 */
package unnamed

import android.accounts.NetworkErrorException
import com.twitter.model.liveevent.LiveEventConfiguration
import io.reactivex.Scheduler
import io.reactivex.SingleSource

class LiveEventMetadataLoader(
    private val configuration: LiveEventConfiguration,
    private val metadataInteractor: MetadataInteractor,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val telephonyUtil: BaseNetworkMonitor,
    private val cache: LiveEventCache,
    private val eventAssociationCache: EventAssociationCache,
    private val broadcastCache: KeyValueStore2
) {
    interface Factory {
        fun create(configuration: LiveEventConfiguration): LiveEventMetadataLoader
    }

    private val resultSubject: PublishSubject<EventMetadataResponse> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun load() {
        // map unwraps the response, so the rest of the chain works on LiveEventMetadata alone.
        val request = metadataInteractor.request(configuration).map(::extractMetadata)
        handleRequest(request)
    }

    fun getResults(): io.reactivex.Observable<EventMetadataResponse> {
        return resultSubject
    }

    /**
     * Order matters. Network check first, then cache fallback for errors, then
     * mapping. Any remaining error becomes EventMetadataResponse.Error, so the subject never
     * receives onError.
     */
    fun handleRequest(request: Single<LiveEventMetadata>) {
        // cast widens Success to EventMetadataResponse so that onErrorReturn can supply an Error
        // of the same type.
        disposables.add(
            request.withNetworkCheck()
                .onErrorResumeNext(::fallbackOnError)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .map(::toSuccess)
                .cast(EventMetadataResponse::class.java)
                .onErrorReturn { toError( it) }
                .subscribe { emitResult( it) }
        )
    }

    fun release() {
        // After onComplete, the subject ignores any later onNext calls from requests still
        // pending.
        resultSubject.onComplete()
        disposables.e()
    }

    private fun extractMetadata(
        liveEventMetadataResponse: LiveEventMetadataResponse
    ): LiveEventMetadata {
        return liveEventMetadataResponse.liveEventMetadata
    }

    private fun fetchFromCache(): Single<LiveEventMetadata> {
        // Skips absent values and takes the first present one.
        return cache[configuration.eventId]
            .filter(::isPresent)
            .map(::getValue)
            .firstOrError()
    }

    private fun isPresent(it: NullableOptional<LiveEventMetadata>): Boolean = it.isPresent

    private fun getValue(it: NullableOptional<LiveEventMetadata>): LiveEventMetadata = it.get()

    private fun Single<LiveEventMetadata>.withNetworkCheck(): Single<LiveEventMetadata> {
        // The connectivity check runs when handleRequest builds the chain, not at subscription, so
        // reconnecting afterwards does not change this request's outcome.
        if (!telephonyUtil.isConnected) {
            return Single.error(NetworkErrorException("No network connection"))
        }
        // Caching happens only after a network success; values served by the cache fallback are
        // not written back.
        return doOnSuccess { cacheMetadata(this@LiveEventMetadataLoader, it) }
    }

    private fun cacheMetadata(loader: LiveEventMetadataLoader, metadata: LiveEventMetadata) {
        // The put is subscribed without keeping its disposable, so its result is not observed.
        loader.cache.put(metadata).subscribe()
        loader.eventAssociationCache.cache(metadata)
        storeBroadcast(loader.broadcastCache, metadata)
    }

    private fun fallbackOnError(error: Throwable): SingleSource<LiveEventMetadata> {
        // Network and other errors fall back to the first present cached value, and
        // firstOrError fails if the cache stream completes without one.
        return fetchFromCache()
    }

    private fun toSuccess(it: LiveEventMetadata): EventMetadataResponse {
        return EventMetadataResponse.Success(it)
    }

    private fun toError( it: Throwable): EventMetadataResponse {
        return EventMetadataResponse.Error(it)
    }

    private fun emitResult(response: EventMetadataResponse) {
        resultSubject.onNext(response)
    }
}
