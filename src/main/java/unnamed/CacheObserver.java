/*
 * Narrows ObservableStore to CacheRecord.Entry elements and adds no members.
 */
package unnamed;

public interface CacheObserver extends ObservableStore<CacheRecord.Entry> {}
