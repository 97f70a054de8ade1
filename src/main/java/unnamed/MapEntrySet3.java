/*
 * An entry-set view over the map supplied by backingMap: size, clear and isEmpty go straight to
 * that map, while bulk removal and retention switch to another strategy when the fast path throws
 * UnsupportedOperationException. Subclasses supply backingMap and contains.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

abstract class MapEntrySet3<K, V> extends BaseSet<Map.Entry<K, V>> {
    abstract Map<K, V> backingMap();

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final int size() {
        return backingMap().size();
    }

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        Objects.requireNonNull(c);
        try {
            return SetHelpers.removeAll(this, c);
        } catch (UnsupportedOperationException e) {
            return SetHelpers.removeAllFromIterator(this, c.iterator());
        }
    }

    /**
     * If the inherited retainAll is unsupported, collects the keys of entries in c that this set
     * contains and retains those keys on the delegate's key view, which requires backingMap to be
     * an EntryBackedMap.
     */
    @Override
    public final boolean retainAll(Collection<?> c) {
        Objects.requireNonNull(c);
        try {
            return super.retainAll(c);
        } catch (UnsupportedOperationException e) {
            // hash set capacity that holds c.size() keys without rehashing
            int capacity = c.size();
            if (capacity < 3) {
                if (capacity < 0) {
                    throw new IllegalArgumentException("expectedSize cannot be negative but was: " + capacity);
                }
                capacity++;
            } else {
                // Example: a c.size() of 12 gives 12 / 0.75 + 1 = 17; sizes from 2^30 up use
                // Integer.MAX_VALUE, and sizes below 3 become size + 1.
                capacity = capacity < 1073741824 ? (int) (capacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
            }
            Set<Object> keys = new HashSet<>(capacity);
            for (Object o : c) {
                if (contains(o) && (o instanceof Map.Entry)) {
                    keys.add(((Map.Entry<?, ?>) o).getKey());
                }
            }
            return ((EntryBackedMap) backingMap()).delegate.keys().retainAll(keys);
        }
    }
}
