/*
 * Relays values pushed through accept to subscribers of asObservable. New subscribers first
 * receive the most recent value, and the stream is tied to the given completable.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class EventRelay2<EVENT : Any>(
    eventCompletable: EventCompletable
) : EventSource<EVENT>, ValueSink<EVENT> {

    /**
     * BehaviorSubject replays the latest value, and toSerialized allows onNext to be called safely
     * from several threads.
     */
    private val relay: v410<EVENT> =
        BehaviorSubject.create<EVENT>()
            .toSerialized()
            .takeUntilObserved(eventCompletable)

    override fun accept(value: EVENT) {
        relay.onNext(value)
    }

    override fun asObservable(): Observable<EVENT> = relay
}
