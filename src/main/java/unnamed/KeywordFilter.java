package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Holds muted keywords backed by an optional keyword store.
 */
public class KeywordFilter {
    /**
     * Shared instance with no store. Setting keywords is ignored, and reads return an empty set
     * without the main-thread check.
     */
    public static final KeywordFilter EMPTY = new KeywordFilter(null) {
        @Override
        public void setMutedKeywords(Iterable<String> keywords) {
            // Cannot set the keywords
        }

        @Override
        public Set<String> getMutedKeywords() {
            return SetFactory.empty();
        }
    };

    private final KeywordStore store;

    public KeywordFilter(Map<Integer, KeywordStore> stores) {
        // A null map gives a store-less filter. A non-null map must hold key 17, which is passed
        // through checkNotNull.
        this.store = (stores != null) ? Preconditions2.checkNotNull(stores.get(Integer.valueOf(17))) : null;
    }

    /**
     * Set muted keywords
     *
     * @param keywords an Iterable<String> of keywords
     */
    public void setMutedKeywords(Iterable<String> keywords) {
        if(store != null) {
            store.setKeywords(keywords);
        }
    }

    /**
     * @return muted keywords
     */
    public Set<String> getMutedKeywords() {
        // Must be called on the main thread.
        Assertions.checkMainThread();
        return (store != null) ? (Set) store.forUser(SchedulerProvider.current()).getValue() : SetFactory.empty();
    }
}
