/*
 * Builds decorated data sources. map2 transforms results, writeThrough copies each success into a
 * CacheSink, and readThrough tries a cache before the source. filter2 turns a source into a
 * SinkableObservable, and cache and bindLifecycle wrap in CachingDataSource and
 * LifecycleDataSource. Each SingleDataSource wrapper sends its own map2, cache, writeThrough,
 * filter2 and bindLifecycle back here with itself as the source, so chained calls build nested
 * wrappers and a query runs from the outermost wrapper inward.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single

object DataSources {

    /**
     * Arguments pass to the source unchanged, and a source error reaches the caller without the
     * transform running.
     */
    fun <A, T, R> map2(source: SingleDataSource<A, T>, transform: (T) -> R): SingleDataSource<A, R> {
        return object : SingleDataSource<A, R> {
            override fun querySingle(args: A): Single<R> {
                return source.querySingle(args).map { transform(it) }
            }

            override fun bindLifecycle(lifecycle: ViewLifecycle2): SinkableObservable<A, R> {
                // Passing this rather than source keeps the transform in force once the source is
                // bound to a lifecycle.
                return DataSources.bindLifecycle(this, lifecycle)
            }

            override fun close() {
                EmptyWriter.close(this)
            }

            /**
             * Chained calls nest, so source.map2(f).map2(g) applies f and then g to every result.
             */
            override fun <X> map2(transform: (R) -> X): SingleDataSource<A, X> {
                return DataSources.map2(this, transform)
            }

            override fun cache(cacheSource: DataSource3<A, R>, cacheSink: CacheWriter): DataSource3<A, R> {
                return DataSources.cache(this, cacheSource, cacheSink)
            }

            override fun writeThrough(sink: CacheSink): SingleDataSource<A, R> {
                return DataSources.writeThrough(this, sink)
            }

            override fun filter2(predicate: (R) -> Boolean): SinkableObservable<A, R> {
                return DataSources.filter2(this, predicate)
            }
        }
    }

    /**
     * Unlike the other builders this returns a SinkableObservable whose queries yield a Maybe, and
     * any further chaining goes through QueryFilterDataSources instead of this object.
     */
    fun <A, T> filter2(source: SingleDataSource<A, T>, predicate: (T) -> Boolean): SinkableObservable<A, T> {
        return object : SinkableObservable<A, T> {
            override fun queryMaybe(args: A): Maybe<T> {
                return source.querySingle(args).z {
                    predicate(it)
                }
            }

            override fun attachSinkMuted(sink: CacheSink?, muted: Boolean): SinkableObservable<A, T> {
                return QueryFilterDataSources.attachSinkMuted(this, sink, muted)
            }

            override fun close() {
                EmptyWriter.close(this)
            }

            override fun map(transform: ((T) -> T)?): SinkableObservable<A, T> {
                return QueryFilterDataSources.map(this, transform)
            }

            override fun attachSink(sink: CacheSink?): SinkableObservable<A, T> {
                return QueryFilterDataSources.attachSink(this, sink)
            }
        }
    }

    fun <A, T> cache(dataSource: SingleDataSource<A, T>, cacheSource: DataSource3<A, T>, cacheSink: CacheWriter): DataSource3<A, T> {
        return CachingDataSource(dataSource, cacheSource, cacheSink)
    }

    fun <A, T> writeThrough(source: SingleDataSource<A, T>, cacheSink: CacheSink): SingleDataSource<A, T> {
        return object : SingleDataSource<A, T> {
            override fun querySingle(args: A): Single<T> {
                // Only successful values reach the sink and are passed on unchanged; a source
                // error skips the sink entirely.
                return source.querySingle(args).doOnSuccess {
                    cacheSink.put(it, true)
                }
            }

            override fun bindLifecycle(lifecycle: ViewLifecycle2): SinkableObservable<A, T> {
                return DataSources.bindLifecycle(this, lifecycle)
            }

            override fun close() {
                EmptyWriter.close(this)
            }

            override fun <X> map2(transform: (T) -> X): SingleDataSource<A, X> {
                return DataSources.map2(this, transform)
            }

            override fun cache(cacheSource: DataSource3<A, T>, cacheSink: CacheWriter): DataSource3<A, T> {
                return DataSources.cache(this, cacheSource, cacheSink)
            }

            override fun writeThrough(sink: CacheSink): SingleDataSource<A, T> {
                return DataSources.writeThrough(this, sink)
            }

            override fun filter2(predicate: (T) -> Boolean): SinkableObservable<A, T> {
                return DataSources.filter2(this, predicate)
            }
        }
    }

    // Answers from the cache source when it has a value, otherwise queries the source and writes the result to the sink.
    fun <A, T> readThrough(source: SingleDataSource<A, T>, cacheSource: SinkableObservable<A, T>, cacheSink: CacheSink): SingleDataSource<A, T> {
        return object : SingleDataSource<A, T> {
            override fun querySingle(args: A): Single<T> {
                // The fallback is built on every query but subscribed only when the cache Maybe
                // completes empty, so the source is hit and its value written only on a miss; a
                // cache error is passed on without falling back.
                return cacheSource.queryMaybe(args).switchIfEmpty(source.writeThrough(cacheSink).querySingle(args))
            }

            override fun bindLifecycle(lifecycle: ViewLifecycle2): SinkableObservable<A, T> {
                return DataSources.bindLifecycle(this, lifecycle)
            }

            override fun close() {
                EmptyWriter.close(this)
            }

            override fun <X> map2(transform: (T) -> X): SingleDataSource<A, X> {
                return DataSources.map2(this, transform)
            }

            override fun cache(cacheSource: DataSource3<A, T>, cacheSink: CacheWriter): DataSource3<A, T> {
                return DataSources.cache(this, cacheSource, cacheSink)
            }

            override fun writeThrough(sink: CacheSink): SingleDataSource<A, T> {
                return DataSources.writeThrough(this, sink)
            }

            override fun filter2(predicate: (T) -> Boolean): SinkableObservable<A, T> {
                return DataSources.filter2(this, predicate)
            }
        }
    }

    /**
     * The returned SinkableObservable wraps this exact source, decorations included.
     */
    fun <A, T> bindLifecycle(dataSource: SingleDataSource<A, T>, lifecycle: ViewLifecycle2): SinkableObservable<A, T> {
        return LifecycleDataSource(dataSource, lifecycle)
    }
}
