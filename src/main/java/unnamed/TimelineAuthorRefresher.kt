/*
 * Keeps user presence in FleetRepository current for the authors shown in a timeline.
 * refreshIfStale fetches on demand, at most once per five minutes unless forced. When periodic
 * refresh is enabled, a polling loop also runs while the view is focused. Both paths split ids
 * into chunks of 100, fetch each chunk, and merge the results into one LinkedHashMap, where later
 * chunks overwrite duplicate keys. disposables holds the lifecycle and on-demand subscriptions,
 * and viewDisposables holds the polling loops.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class TimelineAuthorRefresher(
    private val repository: FleetRepository,
    releaseCompletable: CompletableAction,
    private val viewLifecycle: ViewLifecycle2,
) {

    companion object {
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }

    private val disposables = CompositeDisposable()
    private val viewDisposables = CompositeDisposable()
    /**
     * Starts at 0, so the first non-forced call is stale whenever the clock reads more than five
     * minutes.
     */
    private var lastRefreshTimeMillis: Long = 0

    /**
     * The focus subscriptions exist only when the feature is enabled, but disposeAll is always
     * registered on releaseCompletable.
     */
    init {
        if (AuthorRefreshFeatures.isPeriodicRefreshEnabled()) {
            disposables.addAll(
                viewLifecycle.observeFocus().subscribe { startPeriodicRefresh(it) },
                viewLifecycle.observeUnfocus().subscribe { clearViewSubscriptions(it) }
            )
        }
        releaseCompletable.onCompleteRun { disposeAll() }
    }

    /**
     * Polls first after 10 seconds and then every refreshRate seconds, and stops when the view
     * loses focus.
     */
    private fun createPeriodicRefresh(refreshRate: Long): Observable<Map<String, UserPresence>> =
        Observable.interval(10, refreshRate, TimeUnit.SECONDS)
            .flatMap { fetchInChunks(it) }
            .takeUntil(viewLifecycle.observeUnfocus())

    /**
     * The tick is ignored; each poll re-reads the repository's user ids, and every chunk's
     * refreshDelaySecs is passed to removePresence before the merge.
     */
    private fun fetchInChunks(tick: Long): ObservableSource<Map<String, UserPresence>> =
        Observable.fromIterable(repository.getUserIds().chunked(100))
            .flatMap { fetchChunk(it) }
            .doOnNext { persistChunkResult(it) }
            .map { extractMap(it) }
            .collectInto(LinkedHashMap<String, UserPresence>()) { accumulated, chunk ->
                accumulated.putAll(chunk)
            }
            .n0()

    private fun fetchChunk(userIds: List<Long>): ObservableSource<UserPresenceResponse> =
        repository.fetchPresence(userIds).n0()

    private fun persistChunkResult(chunkMap: UserPresenceResponse) {
        repository.removePresence(chunkMap.refreshDelaySecs)
    }

    private fun extractMap(chunkMap: UserPresenceResponse): Map<String, UserPresence> =
        chunkMap.getUserPresenceMap()

    /**
     * The poll period is read from getLastUpdate each time focus is gained.
     */
    private fun startPeriodicRefresh(value: ConstantFunction) {
        val refreshRate = repository.getLastUpdate()
        viewDisposables.add(
            createPeriodicRefresh(refreshRate).subscribeWithCallbacks(onError = AuthorRefreshErrorReporter) {
                repository.setPresenceStatus(it)
            }
        )
    }

    /**
     * clear, unlike dispose, leaves viewDisposables usable for the next focus.
     */
    private fun clearViewSubscriptions(value: ConstantFunction) {
        viewDisposables.clear()
    }

    private fun disposeAll() {
        disposables.dispose()
    }


    /**
     * Collects distinct, non-zero expiry values from indices 0 until getSize() - 1. When getSize()
     * is 1 or less, the result is empty.
     */
    fun getAuthorIds(items: ItemCollection): List<Long> {
        val ids = mutableListOf<Long>()
        val size = items.getSize() - 1
        if (size > 0)
            for (i in 0 until size) {
                items.getItem(i)?.let {
                    it.expiry.apply {
                        if (ids.contains(this).not() && this != 0L) {
                            ids.add(this)
                        }
                    }
                }
            }
        return ids
    }

    /**
     * Staleness is strictly greater than five minutes. For example, a last refresh at 1,000,000 ms
     * and a current time of 1,300,000 ms give exactly 300,000 ms, which does not refresh unless
     * force is set.
     */
    fun refreshIfStale(items: ItemCollection, force: Boolean) {
        val shouldRefresh = force || (SystemClock2.get().currentTimeMillis() - lastRefreshTimeMillis) > CACHE_TTL_MILLIS
        if (shouldRefresh) {
            disposables.add(
                fetchAuthors(items).subscribeMaybeWithCallbacks(onError = AuthorSyncErrorReporter) {
                    // The repository is cleared before the new map is written, so it keeps only
                    // this fetch's presence.
                    repository.clearAll()
                    repository.updatePresence(it)
                }
            )
        }
    }

    /**
     * Chunks the author ids by 100, fetches each chunk, and merges the maps. The empty-map check
     * and the lastRefreshTimeMillis update are passed in as lambdas.
     */
    private fun fetchAuthors(items: ItemCollection): Maybe<Map<String, UserPresence>> =
        Observable.just(getAuthorIds(items))
            .flatMapIterable { it.chunked(100) }
            .flatMap { repository.fetchPresence(it).n0() }
            .map { it.getUserPresenceMap() }
            .collectInto(LinkedHashMap<String, UserPresence>()) { accumulated, chunk ->
                accumulated.putAll(chunk)
            }
            .z { it.isNotEmpty() }
            .o { lastRefreshTimeMillis = SystemClock2.get().currentTimeMillis() }

}
