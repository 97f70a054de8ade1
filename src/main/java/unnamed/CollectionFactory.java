/*
 * Hands out fresh, mutable HashMap, LinkedHashMap, TreeMap and HashSet instances for callers to
 * fill, plus read-only lists built from varargs. createMap and emptyMap call newMap, and emptySet
 * and create call newSet, so even the methods named empty return a new mutable collection.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Makes the mutable maps and sets that fields start with (empty, to be filled), and fixed lists.
 */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> newMap(int expectedSize) {
        // Sized so the expected entries stay under the default 0.75 load factor: 12 gives 12*4/3+1
        // = 17. Zero, negative or overflowing sizes fall back to 4.
        return new HashMap<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    public static <K, V> Map<K, V> createMap() {
        return newMap();
    }

    public static <K, V> Map<K, V> emptyMap() {
        return newMap();
    }

    public static <K, V> Map<K, V> newLinkedMap(int expectedSize) {
        return new LinkedHashMap<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    public static <K, V> Map<K, V> newSortedMap(Comparator<? super K> comparator) {
        return new TreeMap<>(comparator);
    }

    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }

    public static <T> Set<T> emptySet() {
        return newSet();
    }

    public static <T> Set<T> create() {
        return newSet();
    }

    public static <T> Set<T> newHashSet(int expectedSize) {
        return new HashSet<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... values) {
        // The varargs array is cloned first, so later writes to the caller's array don't show
        // through the returned list.
        return Collections.unmodifiableList(java.util.Arrays.asList(values.clone()));
    }
}
