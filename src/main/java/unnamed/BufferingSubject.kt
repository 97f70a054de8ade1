/*
 * Holds values sent while nobody is subscribed and hands them on when an observer subscribes.
 * Later values go straight through. Both onNext and subscribeActual lock on subject, so a value
 * cannot be sent between subscribing and draining and be lost or reordered.
 */
package unnamed

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

internal class BufferingSubject<T> private constructor() : IntentRelay<T>() {
    private val pendingValues: Queue<T> = ConcurrentLinkedQueue()
    private val subject: IntentRelay<T> = PublishSubject.create<T>().toSerialized()

    companion object {
        fun <T> create() = BufferingSubject<T>()
    }

    override fun onNext(value: T) {
        synchronized(subject) {
            if (subject.hasObservers()) {
                subject.onNext(value)
            } else {
                pendingValues.add(value)
            }
        }
    }

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) {
        synchronized(subject) {
            subject.subscribe(observer)
            while (pendingValues.isNotEmpty()) {
                // The drained values reach every current observer, not only the one that just
                // subscribed.
                subject.onNext(pendingValues.remove())
            }
        }
    }
}
