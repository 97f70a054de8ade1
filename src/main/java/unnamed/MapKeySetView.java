/*
 * Set view of a map's keys whose contains, isEmpty and size query the backing map on every call,
 * so they follow later changes to it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

class MapKeySetView<K, V> extends AbstractSet<K> {
    final Map<K, V> map;

    MapKeySetView(Map<K, V> map) {
        // A null map fails here at construction rather than on the first query.
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        throw null;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
