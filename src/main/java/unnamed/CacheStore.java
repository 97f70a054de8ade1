/*
 * Declares clearing, flushing and an emptiness check for a store.
 */
package unnamed;

public interface CacheStore {
    void clear();

    void flush();

    boolean isEmpty();
}
