/*
 * Pushes one of two fixed action events into a BehaviorSubject, so each new subscriber to
 * getEvents first receives the latest emitted event.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ActionEmitter {

    private val subject = BehaviorSubject.create<ActionEvent>()

    fun emitPrimary() {
        subject.onNext(EmptyProvider)
    }

    fun emitSecondary() {
        subject.onNext(NoOpPolicy)
    }

    fun getEvents(): Observable<ActionEvent> = subject
}
