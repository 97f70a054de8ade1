/*
 * Keeps one SpacebarTicker per broadcast id and, on every change emission, pushes each
 * SpacebarFleetThread from collectionProvider to its ticker, creating tickers on demand. The
 * change subscription is disposed when releaseCompletable completes.
 */
package unnamed

import android.util.LruCache
import java.util.concurrent.TimeUnit
import unnamed.SpacebarTicker.TickerTimer

class BroadcastRegistry(val collectionProvider: CollectionProvider, private val releaseCompletable: CompletableAction) {
    private val delayProvider = DelayProvider()
    /**
     * Holds at most 32 tickers; after the least recently used one is evicted, the next lookup for
     * that id builds and reseeds a new one.
     */
    private val broadcastStates = LruCache<String, SpacebarTicker>(32)

    init {
        val disposables = CompositeDisposable()
        disposables.add(collectionProvider.changes().subscribe(this::onItemsChanged))
        releaseCompletable.onCompleteRun(disposables::dispose)
    }

    private fun onItemsChanged(changed: NoValue) {
        val broadcastItems = collectionProvider.items.filterIsInstance<SpacebarFleetThread>()
        dispatchBroadcastItems(broadcastItems)
    }

    private fun dispatchBroadcastItems(items: List<SpacebarFleetThread>) {
        // Threads sharing a broadcastId are passed to the same ticker in list order.
        items.forEach { item ->
            getOrCreateBroadcast(item.broadcastId).updateItems(item)
        }
    }

    /**
     * Synchronized so the lookup and put happen as one step; a new ticker is seeded with the first
     * current thread carrying its id.
     */
    fun getOrCreateBroadcast(broadcastId: String): SpacebarTicker = synchronized(this) {
        broadcastStates[broadcastId] ?: SpacebarTicker(broadcastId, delayProvider, releaseCompletable).also {
            collectionProvider.items.filterIsInstance<SpacebarFleetThread>()
                .firstOrNull { item -> item.broadcastId == broadcastId }
                ?.let(it::updateItems)
            broadcastStates.put(broadcastId, it)
        }
    }

    class DelayProvider : TickerTimer {
        override fun schedule(
            delay: Long,
            unit: TimeUnit,
        ): Single<NoValue> = ObservableConversions.firstOrDefault(
            io.reactivex.Observable.timer(delay, unit).map { NoValue },
            NoValue,
        )
    }

    companion object
}
