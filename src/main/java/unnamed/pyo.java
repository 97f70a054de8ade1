/*
 * Builds multimaps in two steps: a key step sets how the per-key map is made, and a value step
 * sets how each key's value list is made. a() orders keys naturally, and b(comparator) orders keys
 * by that comparator in a TreeMap. The key builder's a() or b(n) then returns a builder whose c()
 * creates a KeyListMultimap over a new map. Each key's values are held in an ArrayList sized to
 * the expected count, which is 2 by default.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Objects;

public abstract class pyo<K0, V0> {
    private pyo() {
    }

    public static pyo.d<Comparable> a() {
        return pyo.b(Orderings.natural());
    }

    public static <K0> d<K0> b(final Comparator<K0> comparator) {
        Objects.requireNonNull(comparator);
        return new pyo.d<K0>() {
            @Override
            <K extends K0, V> Map<K, Collection<V>> c() {
                return new TreeMap<K, Collection<V>>(comparator);
            }
        };
    }

    public abstract static class d<K0> {
        d() {
        }

        public pyo.c<K0, Object> a() {
            return this.b(2);
        }

        public pyo.c<K0, Object> b(final int expectedValuesPerKey) {
            // The count is checked here and again inside b's constructor when c() runs.
            CountChecks.checkCount(expectedValuesPerKey, "expectedValuesPerKey");
            return new pyo.c<K0, Object>() {
                @Override
                public <K extends K0, V> KeyListMultimap<K, V> c() {
                    return ListMultimapFactory.create(d.this.c(), new pyo.b<V>(expectedValuesPerKey));
                }
            };
        }

        abstract <K extends K0, V> Map<K, Collection<V>> c();
    }

    public abstract static class c<K0, V0> extends pyo<K0, V0> {
        c() {
        }

        public abstract <K extends K0, V extends V0> KeyListMultimap<K, V> c();
    }

    private static final class b<V> implements ValueSupplier<List<V>>, Serializable {
        private final int expectedValuesPerKey;

        b(int expectedValuesPerKey) {
            this.expectedValuesPerKey = CountChecks.checkCount(expectedValuesPerKey, "expectedValuesPerKey");
        }

        @Override
        public List<V> get() {
            return new ArrayList<V>(this.expectedValuesPerKey);
        }
    }
}
