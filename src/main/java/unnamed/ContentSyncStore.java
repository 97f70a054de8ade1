/*
 * Declares a store of cache entries by key, with lookup, removal, clear, presence and staleness
 * checks, and a put that uses a writer.
 */
package unnamed;

import java.io.IOException;

public interface ContentSyncStore extends StoreBase {

    CacheEntry get(CacheKey cacheKey);

    void remove(CacheKey cacheKey);

    void clear();

    boolean contains(CacheKey cacheKey);

    CacheEntry put(CacheKey cacheKey, DataStoreWriter dataStoreWriter) throws IOException;

    boolean isStale(CacheKey cacheKey);
}
