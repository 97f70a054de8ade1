package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

/**
 * A simple reactive relay for [ListScrollEvent]s exposed as an [EventSource].
 */
class ListScrollEventRelay : EventSource<ListScrollEvent>, ValueSink<ListScrollEvent> {
    /**
     * A PublishSubject does not replay, so observers see only events accepted after they
     * subscribe.
     */
    private val subject = PublishSubject.create<ListScrollEvent>()

    override fun observe(): Observable<ListScrollEvent> {
        return subject
    }



    override fun accept(t: ListScrollEvent) {
        subject.onNext(t)
    }
}
