/*
 * Fetches the home timeline ahead of time and hands the result to the first request with the same
 * key. prefetch builds the request, records its key and passes the execution stream to a
 * PrefetchResultConsumer, which keeps results flagged cached in inMemoryResultCache. prefetchFor
 * then checks the key and, on its first matching call only, returns one of three things: the
 * cached result, a Single tied to the matching in-flight operation, or null so the caller fetches
 * normally.
 */
package unnamed

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class HomeTimelinePrefetcher(
    private val appContext: Context,
    private val userManager: UserManager,
    private val httpRequestController: RequestDispatcher,
    private val tracer: TraceFactory,
    private val inMemoryResultCache: TimedCache<TwitterRequest<*, *>>,
    private val scribeReporter: HomePrefetchLogger,
    private val homeTimelineRequestFactory: TimelineRequestFactory3,
    private val homeTimelineRequestConfigFactory: HomeTimelineRequestConfigFactory,
    private val ioScheduler: Scheduler
) : Prefetcher {
    /**
     * It is never reset, so after one handoff every later matching call gets null.
     */
    private var prefetchStarted = false
    /**
     * It stays null until prefetch runs.
     */
    var requestKey: String? = null
        private set

    /**
     * The listener's success reaches the Single, and doOnSuccess reports consumption only for
     * cached results.
     */
    private fun observeInFlightRequest(homeRequest: HomeTimelineOperation): Single<TwitterRequest<*, *>> {
        return Single.create<TwitterRequest<*, *>> { emitter -> attachOperationListener(homeRequest, emitter) }
            .doOnSuccess { onPrefetchResponse(it) }
    }

    private fun attachOperationListener(homeRequest: HomeTimelineOperation, emitter: Observer3<TwitterRequest<*, *>>) {
        val listener = object : Operation.OperationListener<HomeTimelineOperation> {

            override fun onSucceeded(operation: HomeTimelineOperation) {
                super.onSucceeded(operation)
                emitter.onNext(operation)
            }
        }
        homeRequest.addListener(listener)
        // The callback given to onSubscribe cancels the operation and detaches the listener.
        emitter.onSubscribe { cancelOperation(homeRequest, listener) }
    }

    private fun cancelOperation(
        homeRequest: HomeTimelineOperation,
        listener: Operation.OperationListener<HomeTimelineOperation>
    ) {
        homeRequest.setCancelled(true)
        homeRequest.removeListener(listener)
    }

    private fun onPrefetchResponse(response: TwitterRequest<*, *>) {
        if (response.result().isCached) {
            scribeReporter.onResultConsumed()
        }
    }

    /**
     * Reports fetch success, distinct from onPrefetchResponse, which reports consumption. Both act
     * only on cached results.
     */
    private fun onPrefetchFetched(response: TwitterRequest<*, *>) {
        if (response.result().isCached) {
            scribeReporter.onSuccess()
        }
    }

    /**
     * Runs when the cached-result Single delivers, and it reports without checking isCached.
     */
    private fun onCachedResultConsumed(response: TwitterRequest<*, *>?) {
        Logger7.log("HomePrefetch", "Cached result consumed. Prefetch successful")
        scribeReporter.onCachedResultConsumed()
    }

    private fun matchesPrefetchRequest(request: TwitterRequest<*, *>): Boolean {
        return request.requestKey() == this.requestKey
    }

    override fun prefetch() {
        //start the prefetch here
        val trace = tracer.startUserTrace("prefetch-sat-home-timeline", userManager.current)!!
        trace.start()
        val request = homeTimelineRequestFactory.create(
            homeTimelineRequestConfigFactory.create(
                ListFetchTypeDescriptor(
                    4
                )
            ).build()
        )
        // The key is recorded before execution so prefetchFor can match the request while it is
        // still in flight.
        this.requestKey = request.requestKey()
        val fetchRequest = httpRequestController.execute(request)
                .O(ioScheduler)
            .w { onPrefetchFetched(it) }
        // The consumer disposes this composite after its first value, which releases the
        // subscription added here.
        val d = CompositeDisposable()
        d.add(fetchRequest.X(PrefetchResultConsumer(d,this, trace)))
    }

    override fun isEnabled(): Boolean {
        return HomeTimelineConfig.isSatPrefetchEnabled()
    }

    /**
     * Returns a future of the prefetch, if the prefetch has not already been started. If the prefetch has already been started,
     * then it should return null.
     */
    fun prefetchFor(args: TwitterRequest<*, *>): Single<TwitterRequest<*, *>>? {
        //short circuit logic. If we don't match, or we have already called this, don't bother
        if (!matchesPrefetchRequest(args)) {
            return null
        }

        //we have already returned a single in prefetch for, so we shouldn't do it again
        if (prefetchStarted) {
            return null
        }
        // It is set only after the key matches, so callers with other keys do not use up the
        // single handoff.
        prefetchStarted = true

        val possibleResult = inMemoryResultCache.get()

        if (possibleResult == null) {
            // Searches pending operations for an in-flight HomeTimelineOperation with the prefetch
            // key.
            val maybePendingRequest = httpRequestController.getRequestHandle()
                    .pendingOperations
                    .firstOrNull { it is HomeTimelineOperation && it.isInFlight && it.requestKey() == requestKey }

            //If we have a matching in flight result, wrap it into a future. Otherwise,
            // we missed so continue like normal
            if (maybePendingRequest == null) {
                Logger7.log("HomePrefetch", "No cached result or matching in flight request found")
                //no prefetched result or an in-flight result with matching args, continue like normal
                return null
            } else {
                Logger7.log("HomePrefetch", "Matching in flight request retrieved")
                // The cast holds because the filter accepts only HomeTimelineOperation.
                return observeInFlightRequest(maybePendingRequest as HomeTimelineOperation)

            }

        }

        Logger7.log("HomePrefetch", "Has cached prefetch result, returning")
        //short circuit this to return the prefetched result
        return Single.just(possibleResult)
            .doOnSuccess { onCachedResultConsumed(it) }

    }


    private class PrefetchResultConsumer<T>(
        private val composite: CompositeDisposable,
        private val prefetcher: HomeTimelinePrefetcher,
        val trace: TracedSpan
    ) : ThrowingConsumer2<T> {

        override fun accept(t: T) {
            // The cast assumes the fetch stream delivers TwitterRequest values.
            t as TwitterRequest<*, *>
            if (t.result().isCached) {
                // Only cached results are stored, but the trace stops and the composite is
                // disposed either way.
                prefetcher.inMemoryResultCache.put(t)
            }
            trace.stop()
            composite.dispose()
        }
    }

}
