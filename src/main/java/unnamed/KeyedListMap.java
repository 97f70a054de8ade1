package unnamed;

import java.util.List;

/**
 * A keyed map where each key can hold several values, returned as a list.
 */
public interface KeyedListMap<K, V> extends KeyedMap<K, V> {

    /**
     * Returns the values associated with the given key.
     */
    List<V> getValues(K key);
}
