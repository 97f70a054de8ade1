package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands each event given to [onNext] to those observing it at that moment.
 */
class EventEmitter<T : Any> private constructor() : EventSource<T> {
    private val subject = PublishSubject.create<T>()

    fun onNext(event: T) = subject.onNext(event)

    override fun observe(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventEmitter<T> = EventEmitter()
    }
}
