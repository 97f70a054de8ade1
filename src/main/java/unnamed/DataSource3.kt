package unnamed

import io.reactivex.Observable
import java.io.Closeable

/**
 * A source that answers a request with a stream of results, a new one each time the data changes:
 * `load` and `query` are the same call, and a source implements one of them. Closing it releases what it
 * holds.
 */
interface DataSource3<A, T> : Closeable {

    fun load(args: A): Observable<T> = query(args)

    fun query(args: A): Observable<T> = load(args)

    override fun close() {}
}
