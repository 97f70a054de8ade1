package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands each value given to [onNext] to its current observers.
 */
class ValueEmitter<T : Any> private constructor(private val subject: PublishSubject<T>) : EventSource<T> {

    override fun observe(): Observable<T> = subject

    fun onNext(value: T) = subject.onNext(value)

    companion object {
        @JvmStatic
        fun <T : Any> create(): ValueEmitter<T> = ValueEmitter(PublishSubject.create())
    }
}
