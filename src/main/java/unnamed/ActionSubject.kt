/*
 * Each emit call pushes a payload-free Unit through the subject that events exposes.
 */
package unnamed

import io.reactivex.Observable

class ActionSubject {
    private val subject: PublishSubject<Unit> = PublishSubject.create()

    val events: Observable<Unit>
        get() = subject

    fun emit() {
        subject.onNext(Unit)
    }
}
