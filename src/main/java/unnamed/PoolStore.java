/*
 * Holds three object pools, each a FixedObjectPool constructed with 256, and a PooledEntry array
 * of length 32. The constructor creates all four together, and the fields are package-private.
 */
package unnamed;

public class PoolStore {

    ObjectPool<PooledItem> firstCache;

    ObjectPool<PooledItem> secondCache;

    ObjectPool<PooledEntry> thirdCache;

    PooledEntry[] slots;

    public PoolStore() {
        this.firstCache = new FixedObjectPool<PooledItem>(256);
        this.secondCache = new FixedObjectPool<PooledItem>(256);
        this.thirdCache = new FixedObjectPool<PooledEntry>(256);
        this.slots = new PooledEntry[32];
    }
}
