/*
 * Lets sources that take a ModelQuery be called with another argument type: each wrapper builds a
 * query from the args through the BindingFactory and passes it to the source. One wrapper returns
 * a DataSource3, the other a DataSource. Lifecycle binding, mapping, filtering, caching,
 * write-through and release go to helper objects, which receive the wrapper itself rather than the
 * original source.
 */
package unnamed

import java.io.IOException

fun <ARGS, T> wrapStreamWithConfigurator(
    source: DataSource3<ModelQuery, T>,
    queryConfigurator: BindingFactory<ARGS>,
): DataSource3<ARGS, T> = object : DataSource3<ARGS, T> {

    // A new query is built from args on every call; nothing is kept between calls.
    override fun query(args: ARGS) = source.query(queryConfigurator.buildQuery(args).build())

    override fun bindLifecycle(lifecycle: ViewLifecycle2, enabled: Boolean) = DataSourceWrappers.withLifecycle(this, lifecycle, enabled)

    @Throws(IOException::class)
    override fun close() = EmptyWriter.writeTo(this)

    override fun map(transformer: Transformer3<T, Any>) = DataSourceWrappers.withMapping(this, transformer)

    override fun onRelease(action: CompletableAction) = DataSourceWrappers.withReleaseCompletable(this, action)
}

fun <ARGS, T> wrapSingleWithConfigurator(
    source: DataSource<ModelQuery, T>,
    queryConfigurator: BindingFactory<ARGS>,
): DataSource<ARGS, T> = object : DataSource<ARGS, T> {

    // Reads the same way as query above, but returns a Single from the wrapped source.
    override fun read(args: ARGS): Single<T> = source.read(queryConfigurator.buildQuery(args).build())

    override fun bindLifecycle(lifecycle: ViewLifecycle2): SinkableObservable<T> = DataSources.bindLifecycle(this, lifecycle)

    @Throws(IOException::class)
    override fun close() = EmptyWriter.writeTo(this)

    override fun map(transformer: Transformer3<T, Any>) = DataSources.map2(this, transformer)

    override fun cache(
        dataSource: DataSource3<ARGS, T>,
        cachePolicy: CachePolicy,
    ) = DataSources.cache(this, dataSource, cachePolicy)

    override fun writeThrough(sink: DataSink) = DataSources.writeThrough(this, sink)

    override fun filter(transformer: Transformer3<T, Any>): SinkableObservable<T> = DataSources.filter2(this, transformer)
}
