/*
 * Three callbacks that each receive a key of type K.
 */
package unnamed;

public interface KeyedCallbacks<K> {
    void onAdd(K key);

    void onUpdate(K key);

    void onRemove(K key);
}
