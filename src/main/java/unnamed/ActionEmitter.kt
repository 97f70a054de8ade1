package unnamed

import io.reactivex.Observable

/**
 * Primary and secondary actions share one event stream, told apart by type.
 */
class ActionEmitter {

    private val subject = Subject2.create<ActionEvent>()

    fun emitPrimary() {
        subject.onNext(EmptyProvider)
    }

    fun emitSecondary() {
        subject.onNext(NoOpPolicy)
    }

    fun getEvents(): Observable<ActionEvent> = subject
}
