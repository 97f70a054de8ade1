package unnamed

import io.reactivex.Observable

/**
 * Wrappers that add behaviour to a [DataSource3].
 */
object DataSourceWrappers {
    /**
     * Returns a [DataSource3] whose loads are bound to [lifecycle].
     */
    fun <A, T> withLifecycle(
        dataSource: DataSource3<A, T>,
        lifecycle: ViewLifecycle,
        mainThread: Boolean,
    ) = object : DataSource3<A, T> {
        // The mainThread flag picks the transformer, and a new one is built for each load.
        override fun load(args: A): Observable<T> {
            return dataSource.load(args).compose(
                if (mainThread) MainThreadLifecycleTransformer<T>(lifecycle) else LifecycleTransformer<T>(lifecycle),
            )
        }
    }

    /**
     * Returns a [DataSource3] that applies [function] to every loaded item.
     */
    fun <A, T> withMapping(
        dataSource: DataSource3<A, T>,
        function: Transformer3<T, Any?>,
    ): DataSource3<A, Any?> {
        return object : DataSource3<A, Any?> {
            override fun load(args: A): Observable<Any?> {
                // Every emitted item passes through function. The result may be null, so the
                // element type widens to Any?.
                return dataSource.load(args).map { mapValue(function, it) }
            }

            private fun mapValue(
                tmp0: Transformer3<T, Any?>,
                o: T,
            ): Any? {
                return tmp0.invoke(o)
            }
        }
    }

    /**
     * Returns [dataSource] and closes it once [releaseCompletable] completes.
     */
    fun <A, T> withReleaseCompletable(
        dataSource: DataSource3<A, T>,
        releaseCompletable: CompletableAction,
    ): DataSource3<A, T> {
        // Returns the same instance, not a wrapper. The close is registered at wrap time, so
        // wrapping twice registers two close actions.
        return dataSource.also {
            releaseCompletable.onCompleteRun { it.close() }
        }
    }
}
