/*
 * Offers read-only maps in three shapes chosen by the size of the source: the copy factory d, also
 * reached as copyOf, hands back an existing ImmutableMap unchanged, the single shared empty
 * instance for null or empty input, a one-entry c for one entry, and otherwise an a over a
 * LinkedHashMap copy. of and empty forward to c and b.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A read-only map: the shared empty one ({@link b}), one entry ({@link c}), or a wrapper over a
 * private copy ({@link a}). Mutators throw.
 */
public abstract class ImmutableMap<K, V> extends AbstractMap<K, V> {

    /**
     * Raw and shared by all key and value types; b() casts it to the caller's types, which cannot
     * go wrong at runtime because it holds no entries.
     */
    private static final ImmutableMap EMPTY = new b();

    ImmutableMap() {
    }

    @Override
    public V put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps a copied map; f() is that map.
     */
    public static final class a<K, V> extends ImmutableMap<K, V> {
        private final Map<K, V> delegate;

        a(Map<K, V> delegate) {
            this.delegate = delegate;
        }

        public Map<K, V> f() {
            return delegate;
        }

        @Override
        public Set<Entry<K, V>> entrySet() {
            // Wrapped on each call so the entries and iterators handed out cannot change the copy.
            return Collections.unmodifiableMap(delegate).entrySet();
        }

        @Override
        public V get(Object key) {
            // get, containsKey and size go straight to the copy instead of AbstractMap's scans
            // over entrySet.
            return delegate.get(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return delegate.containsKey(key);
        }

        @Override
        public int size() {
            return delegate.size();
        }
    }

    /**
     * The empty map.
     */
    public static final class b<K, V> extends ImmutableMap<K, V> {
        @Override
        public Set<Entry<K, V>> entrySet() {
            return Collections.emptySet();
        }
    }

    /**
     * One entry; f() is that entry.
     */
    public static final class c<K, V> extends ImmutableMap<K, V> {
        private final Entry<K, V> entry;

        c(K key, V value) {
            entry = new SimpleImmutableEntry<>(key, value);
        }

        public Entry<K, V> f() {
            return entry;
        }

        @Override
        public Set<Entry<K, V>> entrySet() {
            return Collections.singleton(entry);
        }
    }

    public static <K, V> ImmutableMap<K, V> b() {
        return (ImmutableMap<K, V>) EMPTY;
    }

    public static <K, V> ImmutableMap<K, V> empty() {
        return b();
    }

    public static <K, V> ImmutableMap<K, V> c(K key, V value) {
        return new c<>(key, value);
    }

    public static <K, V> ImmutableMap<K, V> of(K key, V value) {
        return c(key, value);
    }

    /**
     * Keeps the source's order; a read-only map is returned as it is.
     */
    public static <K, V> ImmutableMap<K, V> d(Map<? extends K, ? extends V> map) {
        if (map instanceof ImmutableMap) {
            return (ImmutableMap<K, V>) map;
        }
        if (map == null || map.isEmpty()) {
            return b();
        }
        // For example {k=v} becomes a c; two or more entries fall through to the copy below.
        if (map.size() == 1) {
            Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
            return c(entry.getKey(), entry.getValue());
        }
        // Copying here means later changes to the caller's map do not show up in the returned one.
        return new a<>(new LinkedHashMap<K, V>(map));
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return d(map);
    }
}
