package unnamed

import com.google.android.exoplayer2.upstream.cache.Cache

class CacheCleaner(
    private val avCache: AvCache,
    private val cache: Cache,
) : DeleteListener {
    override fun onDismiss() {
        // Keys are copied first so the key sets are not changed while being iterated.
        runCatching {
            avCache.keys.map { it }.forEach { key -> avCache.remove(key) }
        }

        // Each cache is cleared in its own runCatching, so a failure while clearing the first
        // still lets this one run.
        runCatching {
            cache.keys.map { it }.forEach { key -> cache.removeResource(key) }
        }
    }
}
