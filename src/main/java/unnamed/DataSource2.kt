package unnamed

import io.reactivex.Observable

/**
 * A data source that can also be watched: `observe` emits the result for the arguments now and
 * again each time it changes, beside the one-off `fetch` of DataSource.
 */
interface DataSource2<A, T> : DataSource<A, T> {

    fun observe(args: A): Observable<T>
}
