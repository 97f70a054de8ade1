/*
 * Gathers entries in a private LinkedHashMap that put and putAll fill, each returning the builder
 * so calls chain; build copies that map, so the result keeps insertion order. Every static factory
 * reaches the one constructor through create, differing only in its size hint. The of, emptyMap,
 * singletonMap and newHashMap helpers skip the builder and return a map at once.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a read-only map entry by entry, in insertion order: create().put(k, v).build(). Its
 * static helpers give the common small maps directly.
 */
public final class ItemBinderMatchers<K, V> {
    private final Map<K, V> entries;

    private ItemBinderMatchers(int expectedSize) {
        // Sized so expectedSize entries fit under HashMap's default 0.75 load factor: 12 gives
        // 12*4/3+1 = 17, and zero or a negative size falls to the floor of 4.
        this.entries = new LinkedHashMap<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    public static <K, V> ItemBinderMatchers<K, V> create() {
        return new ItemBinderMatchers<>(0);
    }

    public static <K, V> ItemBinderMatchers<K, V> create(int expectedSize) {
        return new ItemBinderMatchers<>(expectedSize);
    }

    public static <K, V> ItemBinderMatchers<K, V> builder() {
        return create();
    }

    public static <K, V> ItemBinderMatchers<K, V> withExpectedSize(int expectedSize) {
        return create(expectedSize);
    }

    public static <K, V> ItemBinderMatchers<K, V> withCapacity(int expectedSize) {
        return create(expectedSize);
    }

    public static <K, V> ItemBinderMatchers<K, V> newBuilderWithSize(int expectedSize) {
        return create(expectedSize);
    }

    /** A builder that starts with the entries of map. */
    public static <K, V> ItemBinderMatchers<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return ItemBinderMatchers.<K, V>create(map.size()).putAll(map);
    }

    public static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> of() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> of(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public ItemBinderMatchers<K, V> put(K key, V value) {
        // A repeated key replaces the earlier value but keeps the key's first position in the
        // order.
        entries.put(key, value);
        return this;
    }

    public ItemBinderMatchers<K, V> putAll(Map<? extends K, ? extends V> map) {
        entries.putAll(map);
        return this;
    }

    /** The map of the entries put so far; later puts do not change it. */
    public Map<K, V> build() {
        // An empty builder yields the shared empty map; otherwise a fresh LinkedHashMap copy is
        // wrapped, so the built map is cut off from the builder.
        return entries.isEmpty() ? Collections.<K, V>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public Map<K, V> getResult() {
        return build();
    }
}
