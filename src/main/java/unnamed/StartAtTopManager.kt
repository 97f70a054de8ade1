/*
 * Tracks whether a start-at-top timeline fetch is running and when its data was created.
 * updateFetchState asks the policy using network quality, the cold boot flag and elapsed
 * background minutes. Fetch events from listFetcher are applied only while that flag is set. A
 * fetch ends on completion, on abort or when the startTimer timeout fires; the last two also clear
 * the data timestamp.
 */
package unnamed

import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

class StartAtTopManager(
    private val coldBootRepo: OneShotFlag,
    private val appVisibilityRepo: AppBackgroundTimer,
    private val networkDetails: NetworkForecastSubscription,
    private val clearCacheHandler: TimelineCacheHandler,
    private val frustrationEventHandler: TimelineTracker,
    private val startAtTopRepo: StartAtTopPolicy,
    listFetcher: EventSource<FetchResult2>,
    private val mainScheduler: Scheduler,
    releaseCompletable: CompletableAction
) {
    private var fetchInProgress: Boolean = false
    /**
     * -1 means no timestamp; a started fetch sets it to the current clock time.
     */
    private var dataCreatedAt: Long = -1
    private var startTimestamp: Long = -1
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    init {
        subscriptions.add(
            listFetcher.events()
                .filter { fetchInProgress }
                .subscribe { event ->
                    when (event) {
                        is FetchResult2.FetchStarted -> {
                            dataCreatedAt = Clock3.now()
                        }
                        is FetchResult2.FetchComplete -> {
                            fetchInProgress = false
                        }
                        is FetchResult2.FetchAborted -> {
                            fetchInProgress = false
                            dataCreatedAt = -1 // reset, allowing older data to load
                        }
                    }
                }
        )
        releaseCompletable.onCompleteRun { subscriptions.dispose() }
    }

    companion object

    fun isDataFresherThan(timestamp: Long): Boolean {
        // Example: with dataCreatedAt 1000, timestamp 1200 returns true and resets the mark to -1,
        // while 900 returns false and keeps it. When the mark is unset, any timestamp above -1
        // counts as fresher.
        val isCurrentFresh = timestamp > dataCreatedAt
        if (isCurrentFresh) {
            dataCreatedAt = -1 // marker, reset when current has a fresher timeline
        }
        return isCurrentFresh
    }

    fun notifyListChanged(position: Int, listWrapper: ScrollingRecyclerList) =
        frustrationEventHandler.startTracking(position, listWrapper)

    fun observeStartAtTop(): Single<Int> =
        clearCacheHandler.requestClearCache(CacheClearType.StartAtTop)

    fun startTimestamp(): Long =
        startTimestamp

    fun hasDataTimestamp(): Boolean =
        dataCreatedAt != -1L

    fun shouldFetch(): Boolean =
        !fetchInProgress && updateFetchState()

    fun updateFetchState(): Boolean {
        val network: NetworkForecast = networkDetails.quality
        fetchInProgress = startAtTopRepo.shouldStartAtTop(
            network,
            coldBootRepo.consume(),
            appVisibilityRepo.consumeElapsedMinutes()
        )
        return fetchInProgress
    }

    fun startTimer(): Single<Long> {
        // The start time is set when startTimer is called, not on subscribe; the reset below runs
        // only if the Single is subscribed and the timer fires.
        startTimestamp = Clock3.now()

        return Single.timer(
                StartAtTopSettings.timeoutSeconds,
                TimeUnit.SECONDS,
                mainScheduler
            )
            .doOnSuccess {
                fetchInProgress = false
                dataCreatedAt = -1 // reset, allowing older data to load
            }
    }
}
