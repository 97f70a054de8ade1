/*
 * Relays payload-free signals: each publish emits Unit to subscribers of getEvents.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

class VoidEventSubject {
    private val subject = PublishSubject.create<Unit>()

    fun getEvents() : Observable<Unit> = subject

    fun publish() {
        subject.onNext(Unit)
    }
}
