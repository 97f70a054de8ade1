/*
 * Records whether a fetch of type 3 has completed and keeps that flag across saved state. The
 * constructor registers save and restore callbacks that write and read the flag under one bundle
 * key, and disposes them when the release completable finishes. It then subscribes to fetch
 * events, so the first matching Complete event sets the flag and ends its own subscription.
 */
package unnamed

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable

class InitialFetchTracker(
    fetchEventObservable: EventSource<FetchResult2>,
    releaseCompletable: CompletableAction,
    savedStateHandler: StateNotifier) {
    class InitialFetchSubscriber<T>(
        private val disposables: CompositeDisposable,
        private val tracker: InitialFetchTracker
    ) :
        ThrowingConsumer2<T> {
        override fun accept(o: T) {
            tracker.initialFetchComplete = true
            // Disposing the shared composite stops further events after the first, so the flag is
            // set once.
            disposables.dispose()
        }
    }
    var initialFetchComplete = false
        private set

    private fun isCursorlessFetch(fetchEvent: FetchResult2.Complete): Boolean {
        // fetch type 3 is the remote cursorless fetch
        return fetchEvent.fetchType == 3
    }

    init {
        val disposable = savedStateHandler.subscribeAll(object : BundleCallback {
            override fun onSave(saveState: Bundle) {
                saveState.putBoolean("initial_fetch_complete", initialFetchComplete)
            }

            override fun onRestore(savedState: Bundle) {
                // A bundle without the key yields false, so a missing entry reads as not complete.
                initialFetchComplete = savedState.getBoolean("initial_fetch_complete")
            }
        })
        releaseCompletable.onCompleteRun {
            disposable.dispose()
        }

        // Only Complete events with fetchType 3 count toward the initial fetch.
        val cursorlessFetches = fetchEventObservable.onEvents()
            .ofType(FetchResult2.Complete::class.java)
            .filter { fetchEvent ->
                isCursorlessFetch(fetchEvent)
            }
        val compositeDisposable = CompositeDisposable()
        val consumer = InitialFetchSubscriber<FetchResult2.Complete>(compositeDisposable, this)
        compositeDisposable.add(cursorlessFetches.subscribe(consumer))
    }
}
