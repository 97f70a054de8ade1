package unnamed;

/**
 * The app's in-memory cache, of which only the weigher of its entries is written (the caches of its other
 * callers stay out).
 */
public final class MemoryCache {

    /** The size of a cached value, counted against the cache's limit. */
    public interface Sizer<V> {
        int sizeOf(V value);
    }

    private MemoryCache() {
    }
}
