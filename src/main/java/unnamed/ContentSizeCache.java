/*
 * A shared LRU cache of strings keyed by long, capped at 2 MiB, where each value is weighed by its
 * UTF-8 byte length.
 */
package unnamed;

import android.util.LruCache;

import java.nio.charset.StandardCharsets;

public class ContentSizeCache {
    private static final int CACHE_SIZE = 2 * 1024 * 1024;
    public static final LruCache<Long, String> CACHE = new LruCache<Long, String>(CACHE_SIZE) {
        @Override
        protected int sizeOf(Long key, String value) {
            return value.getBytes(StandardCharsets.UTF_8).length;
        }
    };

}
