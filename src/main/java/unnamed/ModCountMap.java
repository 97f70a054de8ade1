package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that counts the changes made to it, so that the iterators over its keys, values and
 * entries ({@link LinkedMapIterator}) can tell that it changed past them. Changes go through
 * {@link #put}, {@link #remove} and {@link #clear}; its entry set is a read-only view.
 */
public class ModCountMap<K, V> extends java.util.AbstractMap<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();
    private int modCount;

    public int getModCount() {
        return modCount;
    }

    @Override
    public V put(K key, V value) {
        modCount++;
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        if (!map.containsKey(key)) {
            return null;
        }
        modCount++;
        return map.remove(key);
    }

    @Override
    public void clear() {
        if (!map.isEmpty()) {
            modCount++;
            map.clear();
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.unmodifiableMap(map).entrySet();
    }
}
