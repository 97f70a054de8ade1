/*
 * Gives subscribers a stream of signals that carry no value; a PublishSubject only delivers emits
 * made after subscription.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NoValueEmitter {

    private val subject = PublishSubject.create<NoValue>()
    val stream: Observable<NoValue> get() = subject

    fun emit() = subject.onNext(NoValue)
}
