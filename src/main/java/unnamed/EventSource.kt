package unnamed

import io.reactivex.Observable

/**
 * A source of events that others observe. Implementers override one of observe, events (the
 * property or the function) or observeEvents; each of these defaults to the next, so every name
 * reads the events of the one that is overridden.
 */
interface EventSource<T> {
    fun observe(): Observable<T> = events

    val events: Observable<T>
        get() = events()

    fun events(): Observable<T> = observeEvents()

    fun observeEvents(): Observable<T> = observe()

    fun onEvent(): Observable<T> = observe()

    fun onEvents(): Observable<T> = observe()

    fun asObservable(): Observable<T> = observe()

    fun toObservable(): Observable<T> = observe()
}
