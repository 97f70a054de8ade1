/*
 * Relays pushed booleans through a BehaviorSubject, so each new observer first receives the latest
 * pushed value.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BooleanStateStream {

    private val subject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun push(value: Boolean) {
        subject.onNext(value)
    }

    fun observe(): Observable<Boolean> {
        return subject
    }
}
