/*
 * Maps int keys to PtsClock instances and creates each clock lazily on first lookup. Later lookups
 * of the same key return that same instance until clear drops them all.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyedCache {

    private final SparseArray<PtsClock> cache;

    public KeyedCache() {
        this.cache = new SparseArray<>();
    }

    public PtsClock getOrCreate(int key) {
        PtsClock clock = this.cache.get(key);
        if (clock == null) {
            // A new clock starts from this fixed value, one less than Long.MAX_VALUE.
            clock = new PtsClock(9223372036854775806L);
            this.cache.put(key, clock);
        }
        return clock;
    }

    public void clear() {
        this.cache.clear();
    }
}
