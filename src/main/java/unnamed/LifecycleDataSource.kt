/*
 * Wraps a DataSource so that each load runs one query bound to a view lifecycle and yields a
 * Maybe. close releases the wrapped source quietly.
 */
package unnamed

import io.reactivex.Maybe

internal class LifecycleDataSource<A, T>(
    private val dataSource: DataSource<A, T>,
    private val viewLifecycle: ViewLifecycle2
) : SinkableObservable<A, T> {

    override fun load(args: A): Maybe<T> {
        return dataSource.querySingle(args)
            .compose(ViewLifecycleTransformer(viewLifecycle))
            .toMaybe()
            .onErrorComplete()
    }

    override fun close() = FileUtils2.closeQuietly(dataSource)
}
