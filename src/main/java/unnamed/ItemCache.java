/*
 * Wraps a Cache2 in a MultiKeyCache built by the factory and reads and writes one entry under the
 * fixed key 10L; saveItem reports whether the put's result optional holds a value.
 */
package unnamed;

import io.reactivex.Single;

public class ItemCache {
    private final MultiKeyCache<Long, CacheValue> cache;

    public ItemCache(MultiKeyCacheFactory factory, Cache2<Long, CacheValue> cache) {
        this.cache = factory.create(cache);
    }

    // All items are stored under a single fixed key.
    public Single<NullableOptional<CacheValue>> getRecentItems() {
        return cache.get(10L);
    }

    public Single<Boolean> saveItem(CacheValue cacheValue) {
        return cache.put(10L, cacheValue)
                .map(NullableOptional::isPresent);
    }
}
