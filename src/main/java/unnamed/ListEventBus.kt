/*
 * Process-wide singleton that forwards every accepted ListEvent into one subject and returns that
 * same subject as the event stream.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

object ListEventBus : EventSource<ListEvent>, ValueSink<ListEvent> {

    private val subject = PublishSubject.create<ListEvent>()

    override fun accept(element: ListEvent) {
        subject.onNext(element);
    }


    override fun events(): Observable<ListEvent> {
        return subject;
    }

}
