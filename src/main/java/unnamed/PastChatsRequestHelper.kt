/*
 * Pages through a broadcast's chat history via HttpService and hands all pages out as one list.
 * getHistoryResponses returns the cached list unless a fetch is forced; otherwise subscribing
 * starts requestHistory, and the requested flag makes overlapping callers share one fetch. Each
 * page's cursor feeds the next request into a BehaviorSubject until a page has no body or cursor.
 * Then toList gathers the pages, which are cached and published on responsesSubject.
 */
package unnamed

import retrofit2.Response
import tv.periscope.chatman.api.HistoryRequest
import tv.periscope.chatman.api.HistoryResponse
import tv.periscope.chatman.api.HttpService
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Scheduler

/**
 * Requests consecutive pages of the chat history by way of [HttpService],
 * while exposing a single, cacheable source of the full content.
 */
class PastChatsRequestHelper @JvmOverloads constructor(
        private val accessToken: String,
        private val broadcastStartTimeMillis: Long,
        private val httpService: HttpService,
        private val ioScheduler: Scheduler = Schedulers.io(),
        private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) {

    companion object {

        val LATCH = Semaphore(1)
    }

    /**
     * Carries each finished page list to callers waiting in getHistoryResponses; a PublishSubject
     * keeps no past value, so later callers depend on cachedResponses or a new fetch.
     */
    private val responsesSubject: PublishSubject<List<Response<HistoryResponse>>> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Null until a fetch completes; after that, getHistoryResponses returns it directly unless
     * forceApiFetch is true.
     */
    private var cachedResponses: List<Response<HistoryResponse>>? = null
    /**
     * True while a fetch is in flight; set in onSubscribe and cleared on success or error, so one
     * fetch serves every subscriber that arrives meanwhile.
     */
    private var requested = false

    private fun requestHistory() {
        // Seeds the loop with the first page: start time in nanoseconds (1,500 ms becomes
        // 1,500,000,000 ns), no cursor and a page size of 1000.
        val historyRequestSubject = BehaviorSubject.createDefault(
                HistoryRequest(
                        accessToken,
                        TimeUnit.MILLISECONDS.toNanos(broadcastStartTimeMillis),
                        null,
                        1000,
                        false
                )
        )
        // Each request on the subject is fetched, and its response goes to onHistoryResponse,
        // which pushes the next request or completes the subject; toList emits only after that
        // completion, so onHistoryResponses receives every page at once.
        disposables.add(historyRequestSubject
                .subscribeOn(ioScheduler)
                .flatMap<NullableOptional<Response<HistoryResponse>>> { fetchHistoryPage(it) }
                .compose(NullableOptional.presentValuesTransformer())
                .doOnNext { onHistoryResponse(historyRequestSubject, it) }
                .observeOn(mainThreadScheduler)
                .toList()
                .subscribe(
                        { onHistoryResponses(it) },
                        { onError(it) }
                )
        )
    }

    /**
     * The cache is set before requested is cleared, so a caller arriving after this gets the
     * cached list rather than starting another fetch.
     */
    private fun onHistoryResponses(it: List<Response<HistoryResponse>>) {
        cachedResponses = it
        requested = false
        responsesSubject.onNext(it)
    }

    private fun fetchHistoryPage(historyRequest: HistoryRequest): ObservableSource<NullableOptional<Response<HistoryResponse>>> {
        // One header map per page, shared by the first attempt and every retry that
        // IdempotenceRetryFunction triggers for that page.
        val headerMapImpl = IdempotenceHeaderMapImpl.create()
        return io.reactivex.Observable.fromCallable { fetchHistoryResponse(historyRequest, headerMapImpl) }
                .retryWhen(IdempotenceRetryFunction(headerMapImpl))
    }

    /**
     * Any exception thrown by the call is passed on as an error, so the retry function and onError
     * see it.
     */
    private fun fetchHistoryResponse(historyRequest: HistoryRequest, headerMapImpl: IdempotenceHeaderMapImpl): NullableOptional<Response<HistoryResponse>> = try {
        // Retrofit's execute() blocks for the response on the thread the chain runs on, which
        // subscribeOn(ioScheduler) above sets.
        NullableOptional.of(httpService.history(historyRequest, headerMapImpl.headerMap).execute())
    } catch (e: Exception) {
        throw e
    }

    private fun onHistoryResponse(requestsPublishSubject: BehaviorSubject<HistoryRequest>, response: Response<HistoryResponse>) {
        // With no body, this page ends the paging loop and completes the subject.
        val historyResponse = response.body() ?: return requestsPublishSubject.onComplete()
        val nextCursor = historyResponse.cursor
        // Null and empty cursors both end paging; later requests pass 0 as start time and rely on
        // the cursor alone.
        if (nextCursor != null && nextCursor.isNotEmpty()) {
            // More messages to request: Call onNext() with the new request containing the nextCursor
            requestsPublishSubject.onNext(
                    HistoryRequest(accessToken, 0L, nextCursor, 1000, false)
            )
        } else {
            // No more messages to request: Call onComplete() to complete the subject stream
            requestsPublishSubject.onComplete()
        }
    }

    /**
     * Clearing requested lets the next subscriber start a fresh fetch; IOExceptions are logged as
     * network errors and all others as general errors, both wrapped with a message naming this
     * path.
     */
    private fun onError(throwable: Throwable) {
        requested = false
        val error = Throwable("PastChatsRequestHelper: fetchHistoryResponsesFromRemote", throwable)
        if (throwable is IOException) {
            ErrorReporter.logNetworkError(error)
        } else {
            ErrorReporter.logError(error)
        }
    }

    /**
     * Only a subscriber arriving while no fetch runs starts requestHistory; the disposable
     * argument is not used.
     */
    private fun onSubscribe(disposable: Disposable) {
        if (!requested) {
            requested = true
            requestHistory()
        }
    }

    /**
     * Returns the cached list at once unless forceApiFetch is true; otherwise it waits for the
     * next list on responsesSubject. Forcing while a fetch is in flight starts no new fetch but
     * waits for the current one.
     */
    fun getHistoryResponses(forceApiFetch: Boolean): Single<List<Response<HistoryResponse>>> = cachedResponses
            .takeUnless { forceApiFetch }
            ?.let { Single.just(it) }
            ?: responsesSubject
                    .firstOrError()
                    .doOnSubscribe { onSubscribe(it) }
}
