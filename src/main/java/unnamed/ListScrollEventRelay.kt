package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

/**
 * A simple reactive relay for [ScrollEvent2]s exposed as an [EventSource].
 */
class ListScrollEventRelay : EventSource<ScrollEvent2>, ValueSink<ScrollEvent2> {
    /**
     * A PublishSubject does not replay, so observers see only events accepted after they
     * subscribe.
     */
    private val subject = PublishSubject.create<ScrollEvent2>()

    override fun observe(): Observable<ScrollEvent2> {
        return subject
    }



    override fun accept(t: ScrollEvent2) {
        subject.onNext(t)
    }
}
