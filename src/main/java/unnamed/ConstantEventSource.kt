/*
 * Sends a ConstantFunction signal to the current subscribers of events() each time emit is called.
 */
package unnamed

import io.reactivex.Observable

class ConstantEventSource {

    private val subject = PublishSubject.create<ConstantFunction>()

    fun events(): Observable<ConstantFunction> {
        return subject
    }

    fun emit() {
        subject.onNext(ConstantFunction)
    }
}
