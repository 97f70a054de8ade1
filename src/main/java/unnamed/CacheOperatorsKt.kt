/*
 * Builds chainable decorators around a ListDataSource: a cache with a fallback fetch, writing or
 * reading each loaded value into a sink, and mapping values. Every operator returns an anonymous
 * ListDataSource whose chaining methods pass itself back into these same static functions as the
 * source. A call such as source.transformed(f).writeTo(sink) therefore nests one wrapper inside
 * the next. Only load differs between the wrappers. A load call runs from the outermost wrapper
 * down to the innermost source, and values flow back out. The wrappers hold nothing beyond what
 * they capture at creation.
 */
package unnamed

import java.io.IOException

object CacheOperators {

    /**
     * Applies transformation on every load call; nothing is kept, so the function runs again each
     * time. For example, with source.load(a) returning 5 and transformation { it * 2 }, load(a)
     * returns 10.
     */
    @JvmStatic
    fun <A, T, R> transformed(source: ListDataSource<A, T>, transformation: (T) -> R): ListDataSource<A, R> {
        return object : ListDataSource<A, R> {
            /**
             * The chaining overrides pass this, not source, so the new operator wraps the whole
             * chain built so far.
             */
            override fun teeFrom(sink: ReadSink<R>, teeOn: Boolean): ListDataSource<A, R> {
                return CacheOperators.teeFrom(this, sink, teeOn)
            }

            override fun cachedOrFetchToFile(
                cacheSource: ListDataSource<A, NullableOptional<R>>,
                cacheSink: ReadSink<R>
            ): ListDataSource<A, R> {
                return CacheOperators.cachedOrFetchToFile(this, cacheSource, cacheSink)
            }

            override fun teeTo(sink: WriteSink<R>, teeOn: Boolean): ListDataSource<A, R> {
                return CacheOperators.teeTo(this, sink, teeOn)
            }

            override fun writeTo(sink: WriteSink<R>): ListDataSource<A, R> {
                return CacheOperators.writeTo(this, sink)
            }

            override fun cachedOrFetch(
                cacheSource: ListDataSource<A, NullableOptional<R>>,
                cacheSink: WriteSink<R>
            ): ListDataSource<A, R> {
                return CacheOperators.cachedOrFetch(this, cacheSource, cacheSink)
            }

            /**
             * close hands this wrapper to EmptyWriter.writeTo; it does not call close on source
             * here.
             */
            @Throws(IOException::class)
            override fun close() {
                EmptyWriter.writeTo(this)
            }

            /**
             * Chaining transformed again composes the functions: the inner transformation runs
             * first, then the new one runs on its result.
             */
            override fun <R2> transformed(transformation: (R) -> R2): ListDataSource<A, R2> {
                return CacheOperators.transformed(this, transformation)
            }

            override fun readTo(sink: ReadSink<R>): ListDataSource<A, R> {
                return CacheOperators.readTo(this, sink)
            }

            /**
             * If source.load throws, the exception propagates before transformation runs.
             */
            override fun load(args: A): R {
                return transformation(source.load(args))
            }
        }
    }

    /**
     * Returns the value from [cacheSource] when present, otherwise loads it from [source]
     * and writes it to [cacheSink].
     */
    @JvmStatic
    fun <A, T> cachedOrFetch(
        source: ListDataSource<A, T>,
        cacheSource: ListDataSource<A, NullableOptional<T>>,
        cacheSink: WriteSink<T>
    ): ListDataSource<A, T> {
        return object : ListDataSource<A, T> {
            override fun teeFrom(sink: ReadSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeFrom(this, sink, teeOn)
            }

            override fun cachedOrFetchToFile(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: ReadSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetchToFile(this, cacheSource, cacheSink)
            }

            override fun teeTo(sink: WriteSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeTo(this, sink, teeOn)
            }

            override fun writeTo(sink: WriteSink<T>): ListDataSource<A, T> {
                return CacheOperators.writeTo(this, sink)
            }

            override fun cachedOrFetch(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: WriteSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetch(this, cacheSource, cacheSink)
            }

            @Throws(IOException::class)
            override fun close() {
                EmptyWriter.writeTo(this)
            }

            override fun <R> transformed(transformation: (T) -> R): ListDataSource<A, R> {
                return CacheOperators.transformed(this, transformation)
            }

            override fun readTo(sink: ReadSink<T>): ListDataSource<A, T> {
                return CacheOperators.readTo(this, sink)
            }

            override fun load(args: A): T {
                // cacheSource is consulted first on every call; if it throws, the exception
                // propagates and source is not tried.
                val cached = cacheSource.load(args)
                // On a miss, a fresh writeTo wrapper is built around source for this one call, so
                // the fetched value goes to cacheSink with teeOn true before it is returned. A hit
                // skips both source and cacheSink.
                return if (cached.isPresent()) cached.get() else source.writeTo(cacheSink).load(args)
            }
        }
    }

    /**
     * Returns the value from [cacheSource] when present, otherwise loads it from [source]
     * and passes it to [cacheSink].
     */
    @JvmStatic
    fun <A, T> cachedOrFetchToFile(
        source: ListDataSource<A, T>,
        cacheSource: ListDataSource<A, NullableOptional<T>>,
        cacheSink: ReadSink<T>
    ): ListDataSource<A, T> {
        return object : ListDataSource<A, T> {
            override fun teeFrom(sink: ReadSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeFrom(this, sink, teeOn)
            }

            override fun cachedOrFetchToFile(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: ReadSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetchToFile(this, cacheSource, cacheSink)
            }

            override fun teeTo(sink: WriteSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeTo(this, sink, teeOn)
            }

            override fun writeTo(sink: WriteSink<T>): ListDataSource<A, T> {
                return CacheOperators.writeTo(this, sink)
            }

            override fun cachedOrFetch(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: WriteSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetch(this, cacheSource, cacheSink)
            }

            @Throws(IOException::class)
            override fun close() {
                EmptyWriter.writeTo(this)
            }

            override fun <R> transformed(transformation: (T) -> R): ListDataSource<A, R> {
                return CacheOperators.transformed(this, transformation)
            }

            override fun readTo(sink: ReadSink<T>): ListDataSource<A, T> {
                return CacheOperators.readTo(this, sink)
            }

            override fun load(args: A): T {
                val cached = cacheSource.load(args)
                // This matches cachedOrFetch except that the miss path goes through readTo.
                // cacheSink is a ReadSink here, and the fetched value reaches it through teeFrom
                // with teeOn true.
                return if (cached.isPresent()) cached.get() else source.readTo(cacheSink).load(args)
            }
        }
    }

    /**
     * Shorthand for teeTo with teeOn fixed at true. It dispatches through source.teeTo, which in
     * these wrappers leads back to teeTo here.
     */
    @JvmStatic
    fun <A, T> writeTo(source: ListDataSource<A, T>, sink: WriteSink<T>): ListDataSource<A, T> {
        return source.teeTo(sink, true)
    }

    /**
     * Wraps source so that every successful load also writes its value to sink, passing teeOn
     * through unchanged.
     */
    @JvmStatic
    fun <A, T> teeTo(source: ListDataSource<A, T>, sink: WriteSink<T>, teeOn: Boolean): ListDataSource<A, T> {
        return object : ListDataSource<A, T> {
            /**
             * Inside these overrides the parameters sink and teeOn shadow the captured ones; only
             * load uses the values given to the outer teeTo.
             */
            override fun teeFrom(sink: ReadSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeFrom(this, sink, teeOn)
            }

            override fun cachedOrFetchToFile(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: ReadSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetchToFile(this, cacheSource, cacheSink)
            }

            override fun teeTo(sink: WriteSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeTo(this, sink, teeOn)
            }

            override fun writeTo(sink: WriteSink<T>): ListDataSource<A, T> {
                return CacheOperators.writeTo(this, sink)
            }

            override fun cachedOrFetch(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: WriteSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetch(this, cacheSource, cacheSink)
            }

            @Throws(IOException::class)
            override fun close() {
                EmptyWriter.writeTo(this)
            }

            override fun <R> transformed(transformation: (T) -> R): ListDataSource<A, R> {
                return CacheOperators.transformed(this, transformation)
            }

            override fun readTo(sink: ReadSink<T>): ListDataSource<A, T> {
                return CacheOperators.readTo(this, sink)
            }

            override fun load(args: A): T {
                val value: T = source.load(args)
                // The write happens after source.load returns and before the value is returned. If
                // source.load throws, nothing is written. If write throws, the caller gets that
                // exception instead of the value.
                sink.write(value, teeOn)
                return value
            }
        }
    }

    /**
     * Shorthand for teeFrom with teeOn true, dispatched through source.teeFrom in the same way as
     * writeTo.
     */
    @JvmStatic
    fun <A, T> readTo(source: ListDataSource<A, T>, sink: ReadSink<T>): ListDataSource<A, T> {
        return source.teeFrom(sink, true)
    }

    /**
     * Mirror of teeTo for a ReadSink: load fetches from source, hands the value to sink.write with
     * teeOn, then returns it. It keeps the same ordering and failure behaviour as teeTo's load.
     */
    @JvmStatic
    fun <A, T> teeFrom(source: ListDataSource<A, T>, sink: ReadSink<T>, teeOn: Boolean): ListDataSource<A, T> {
        return object : ListDataSource<A, T> {
            override fun teeFrom(sink: ReadSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeFrom(this, sink, teeOn)
            }

            override fun cachedOrFetchToFile(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: ReadSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetchToFile(this, cacheSource, cacheSink)
            }

            override fun teeTo(sink: WriteSink<T>, teeOn: Boolean): ListDataSource<A, T> {
                return CacheOperators.teeTo(this, sink, teeOn)
            }

            override fun writeTo(sink: WriteSink<T>): ListDataSource<A, T> {
                return CacheOperators.writeTo(this, sink)
            }

            override fun cachedOrFetch(
                cacheSource: ListDataSource<A, NullableOptional<T>>,
                cacheSink: WriteSink<T>
            ): ListDataSource<A, T> {
                return CacheOperators.cachedOrFetch(this, cacheSource, cacheSink)
            }

            @Throws(IOException::class)
            override fun close() {
                EmptyWriter.writeTo(this)
            }

            override fun <R> transformed(transformation: (T) -> R): ListDataSource<A, R> {
                return CacheOperators.transformed(this, transformation)
            }

            override fun readTo(sink: ReadSink<T>): ListDataSource<A, T> {
                return CacheOperators.readTo(this, sink)
            }

            override fun load(args: A): T {
                val value: T = source.load(args)
                sink.write(value, teeOn)
                return value
            }
        }
    }
}
