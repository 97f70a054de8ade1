/*
 * Keeps a set of gap cursors, each stored as the token that toSuggestionModel returns. The set is
 * emptied when fetch results report a SelectEvent with fetch type 6, or when clearCursors is
 * called, and GapsClearedEvent is then emitted on events. The fetch subscription is disposed once
 * the release scope completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject

/**
 *  Keeps track of cursors for gaps. The tracked cursors are cleared whenever a remote gap has been fetched.
 */

class GapCursorTracker(fetchEvents: ResultsHolder<FetchResult2>, private val scope: ReleaseCompletable) {
    private val cursors: MutableSet<Token> = mutableSetOf()
    private val gapEvents: PublishSubject<GapEvent> = PublishSubject.create<GapEvent>()

    init {
        fetchEvents.onEvent()
            .ofType(FetchResult2.SelectEvent::class.java)
            // 6 is the remote gap fetch type
            .filter { it.fetchType == 6 }
            .subscribeBy { clearCursors() }
            .apply { scope.onCompleteRun { dispose() } }
    }

    fun addCursor(cursor: TransferableItem) {
        cursors.add(cursor.toSuggestionModel())
    }

    /**
     * The check is on the converted token, so items that convert to equal tokens count as one
     * cursor.
     */
    fun containsCursor(cursor: TransferableItem) = cursor.toSuggestionModel() in cursors

    fun clearCursors() {
        cursors.clear()
        gapEvents.onNext(GapsClearedEvent)
    }

    val events: PublishSubject<GapEvent>
        get() = gapEvents

    /**
     * Each call adds a new subscription, which is disposed only when events completes.
     */
    fun onGapsCleared(onNext: (GapsClearedEvent) -> Unit) {
        val disposable = CompositeDisposable()
        disposable.add(
            events.ofType(GapsClearedEvent::class.java)
                .doOnComplete { disposable.dispose() }
                .subscribe { onNext(it) }
        )
    }
}
