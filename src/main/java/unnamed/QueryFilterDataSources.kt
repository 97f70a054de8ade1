/*
 * Extension functions that decorate a MaybeDataSource, each returning a new source that wraps the
 * receiver, so the calls can be chained. filter loads only when the query filter accepts the
 * arguments. map transforms each loaded value, and the sink variants pass each successful result
 * to a DataSink.
 */
package unnamed

object QueryFilterDataSources {

    fun <A, T> MaybeDataSource<A, T>.filter(
            queryFilter: QueryFilter
    ): MaybeDataSource<A, T> = object : MaybeDataSource<A, T> {
        override fun load(args: A): Single3<T> {
            // Rejected arguments give Single3.empty() without ever calling the wrapped source.
            return if (queryFilter.matches(args)) this@filter.load(args) else Single3.empty()
        }
    }

    /**
     * Returns a data source whose results are passed through [transformation].
     */
    fun <A, T, R> MaybeDataSource<A, T>.map(
            transformation: T.() -> R
    ): MaybeDataSource<A, R> = object : MaybeDataSource<A, R> {
        override fun load(args: A): Single3<R> = this@map.load(args).map(transformation)
    }

    /**
     * The infix form always writes with muted set to true; use attachSinkMuted to choose.
     */
    infix fun <A, T> MaybeDataSource<A, T>.attachSink(sink: DataSink): MaybeDataSource<A, T> {
        return attachSinkMuted(sink, true)
    }

    fun <A, T> MaybeDataSource<A, T>.attachSinkMuted(
            sink: DataSink,
            muted: Boolean
    ): MaybeDataSource<A, T> = object : MaybeDataSource<A, T> {
        override fun load(args: A): Single3<T> {
            return this@attachSinkMuted.load(args).doOnSuccess { sink.write(it, muted) }
        }
    }
}
