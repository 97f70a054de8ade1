package unnamed;

/**
 * Store of string keys, queried for cached or pending state.
 */
public interface StringSetStore {

    boolean isCached(String key);

    boolean isPending(String key);

    void add(String url);

    void remove(String key);
}
