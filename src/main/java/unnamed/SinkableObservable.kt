/*
 * Closeable source that loads at most one value per argument. The attach and map methods return
 * SinkableObservables, so calls chain.
 */
package unnamed

import io.reactivex.Maybe

interface SinkableObservable<A, T> : TypedCloseable<A, T> {
    fun load(args: A): Maybe<T>

    fun attachSink(sink: Sink<*, T, *>): SinkableObservable<A, T>

    fun attachSinkMuted(sink: Sink<*, T, *>, muteChangeNotifications: Boolean): SinkableObservable<A, T>

    fun <S> map(f: Function1<T, S>): SinkableObservable<A, S>
}
