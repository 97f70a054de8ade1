package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * A facade for a list fetcher that implements Subject behaviour.
 *
 * This controller accepts items to fetch and exposes them as an observable. The given fetcher provides fetch
 * events that are then exposed to consumers of this facade.
 */
internal class ListFetchController(
    releaseCompletable: CompletableAction,
    fetchEventObservable: EventSource<FetchResult2>
) : EventSubscriptions {
    private val fetchDescriptors: Subject<Countable2>
    private val fetchEvents: Observable<FetchResult2>

    override fun observe(): Observable<FetchResult2> = fetchEvents

    val descriptors: Observable<Countable2>
        get() = fetchDescriptors

    init {
        val desc = PublishSubject.create<Countable2>()
        // Both subjects stop once releaseCompletable is observed, so neither emits after release.
        fetchDescriptors = desc.takeUntilObserved(releaseCompletable)

        val descEvents = PublishSubject.create<FetchResult2>()
        val events = descEvents.takeUntilObserved(releaseCompletable)
        val source = fetchEventObservable.observe()

        // Forward the fetcher's events until released
        val disposables = CompositeDisposable()
        // On release, the subscription to the fetcher's events is disposed, so forwarding stops.
        releaseCompletable.asCompletable().subscribe {
            disposables.clear()
        }
        // The fetcher's events are pushed into the same subject that observe() returns.
        disposables.add(source.subscribe { events.onNext(it) })

        fetchEvents = events
    }

    override fun onNext(t: Countable2) {
        fetchDescriptors.onNext(t)
    }
}
