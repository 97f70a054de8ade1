package unnamed

import io.reactivex.Single
import java.io.Closeable

/**
 * A source that answers one request with one result: `load` and `fetch` are the same call, and a source
 * implements one of them. Closing it releases what it holds.
 */
interface DataSource<A, T> : Closeable {

    fun load(args: A): Single<T> = fetch(args)

    fun fetch(args: A): Single<T> = load(args)

    override fun close() {}
}
