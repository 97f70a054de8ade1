/*
 * Broadcasts each emit() to current observers only, since a PublishSubject replays nothing to late
 * subscribers.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class RefreshTrigger {

    private val subject = PublishSubject.create<NoValue>()
    fun emit() = subject.onNext(NoValue)
    fun observe(): io.reactivex.Observable<NoValue> = subject
}
