/*
 * Wraps a DataSource so each distinct argument is loaded once: the first load's Single is kept in
 * a size-limited LRU map, and close() empties the map and then closes the wrapped source.
 */
package unnamed

import android.util.LruCache

public class CachedDataSource<A : Any, T : Any> @JvmOverloads constructor(dataSource: DataSource<A, T>, cacheSize: Int = 1) : DataSource<A, T> {
    private val cache: LruCache<A, Single<T>> = LruCache<A, Single<T>>(cacheSize)

    private val dataSource: DataSource<A, T> = dataSource

    override fun load(args: A): Single<T> {
        var u: Single<T>? = cache[args]
        if (u == null) {
            // cache() makes the Single replay its result to later subscribers, so the wrapped
            // source runs once per key until that key is evicted.
            u = dataSource.load(args).cache()
            cache.put(args, u)
        }
        return u
    }

    override fun close() {
        cache.evictAll()
        FileUtils2.closeQuietly(dataSource)
    }

    companion object
}
