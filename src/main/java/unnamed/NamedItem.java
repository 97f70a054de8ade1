package unnamed;

/**
 * Cache item keyed by string that holds a PersistentCacheEntry; Factory creates one per key and
 * result.
 */
public class NamedItem extends CacheItem<PersistentCacheEntry> {
    public NamedItem(String key, PersistentCacheEntry result) {
        super(key, result);
    }

    static class Factory extends CacheItem.Factory<PersistentCacheEntry, NamedItem> {
        @Override
        protected NamedItem create(String key, PersistentCacheEntry result) {
            NamedItem namedItem = new NamedItem(key, result);
            return namedItem;
        }
    }
}
