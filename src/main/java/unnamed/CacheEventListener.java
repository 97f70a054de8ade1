/*
 * Callback contract for cache entry events (add, update, remove, clear, evict, hit, miss, expire),
 * plus an enum naming eviction reasons.
 */
package unnamed;

public interface CacheEventListener {

    void onAdded(CacheEntry entry);

    void onUpdated(CacheEntry entry);

    void onRemoved(CacheEntry entry);

    void onClear();

    void onEvicted(CacheEntry entry);

    void onHit(CacheEntry entry);

    void onMiss(CacheEntry entry);

    void onExpired(CacheEntry entry);

    enum EvictionReason {
        CACHE_FULL,

        CONTENT_STALE,

        USER_FORCED,

        CACHE_MANAGER_TRIMMED
    }
}
