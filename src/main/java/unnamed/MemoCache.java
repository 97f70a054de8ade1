/*
 * Creates one value per key lazily and caches it. The map lock is held across the check, the
 * creation and the insert, so concurrent callers asking for the same key get the same instance.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoCache<K, V>
{
    private final Map<K, V> cache;
    
    public MemoCache() {
        this.cache = new HashMap<K, V>();
    }
    
    @RecentlyNonNull
    protected abstract V create(@RecentlyNonNull final K p0);
    
    @RecentlyNonNull
    public V get(@RecentlyNonNull final K k) {
        synchronized (this.cache) {
            // Uses containsKey rather than a null check on get, so a stored null still counts as
            // cached.
            if (this.cache.containsKey(k)) {
                return this.cache.get(k);
            }
            final V create = this.create(k);
            this.cache.put(k, create);
            return create;
        }
    }
}
