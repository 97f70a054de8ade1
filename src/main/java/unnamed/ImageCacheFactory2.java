/*
 * Builds an in-memory cache of pooled byte buffers, given the CacheParams supplier and a
 * native-memory trim strategy. It reports the new cache to the listener before returning it.
 */
package unnamed;

import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;

public class ImageCacheFactory2 {

    public static CacheReference<CacheKey, PooledByteBuffer> createImageCache(
        Supplier<CacheParams> requestSource,
        final EventListener5 listener) {
        SizeEstimator sizeEstimator = new SizeEstimator<PooledByteBuffer>() {
            @Override
            public int sizeOf(PooledByteBuffer value) {
                // Charges each entry its buffer's byte size, so the cache's size accounting is in
                // bytes.
                return value.size();
            }
        };

        NativeMemoryTrimStrategy trimStrategy = new NativeMemoryTrimStrategy();

        MemoryCache<CacheKey, PooledByteBuffer>
                cache = new MemoryCache<>(sizeEstimator, trimStrategy, requestSource, null);
        // The listener receives the cache before the caller does.
        listener.onEvent(cache);
        return cache;
    }
}
