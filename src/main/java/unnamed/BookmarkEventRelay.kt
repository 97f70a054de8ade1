/*
 * Pushes each value given to accept into the one subject, which observe returns to subscribers.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

class BookmarkEventRelay :
    EventSource<BookmarkEvent>,
    ValueSink<BookmarkEvent> {
    private val subject: PublishSubject<BookmarkEvent> = PublishSubject.create()

    override fun observe(): Observable<BookmarkEvent> = subject

    override fun accept(t: BookmarkEvent) {
        subject.onNext(t)
    }
}
