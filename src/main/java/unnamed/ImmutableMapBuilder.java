package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder for {@link Map}s. A single key/value pair is held without allocating a map; a backing
 * map is only created once a second pair is added.
 * <p>
 * Building returns an {@link ReadOnlyMap} unless a mutable map is requested through
 * {@link #buildMap(boolean)}.
 */
public abstract class ImmutableMapBuilder<K, V> extends ObjectBuilder implements Iterable<Map.Entry<K, V>> {
    /**
     * At most one of singleKey and map holds pairs at a time. singleKey is null whenever no single
     * pair is held, so a null key is never stored.
     */
    public K singleKey;
    public V singleValue;
    public Map<K, V> map;
    /**
     * This is non-null once built. From then on every mutator throws, and later builds return this
     * same instance.
     */
    public Map<K, V> builtMap;

    @NonNull
    public abstract Map createMap();

    /**
     * Puts a key/value pair into the builder. Nothing happens if the key is null; a null value
     * removes the key.
     */
    @NonNull
    public final void put(@Nullable Object key, @Nullable Object value) {
        if (key != null) {
            if (value == null) {
                remove(key);
            } else {
                // This is checked only for non-null values. A null value goes through remove,
                // which makes its own check.
                if (builtMap != null) {
                    throw new IllegalStateException("The map can't be modified once built.");
                }
                if (map != null) {
                    // The builder already contains a map.
                    map.put((K) key, (V) value);
                } else if (singleKey != null) {
                    // The builder already has one pair.
                    map = createMap();
                    // The held pair goes into the new map before the second one. The single fields
                    // are then cleared, so only one form holds data.
                    map.put(singleKey, singleValue);
                    singleKey = null;
                    singleValue = null;
                    map.put((K) key, (V) value);
                } else {
                    // The builder is empty.
                    singleKey = (K) key;
                    singleValue = (V) value;
                }
            }
        }
    }

    /**
     * Puts everything from a given {@link Map} into this builder. Nothing happens if the given
     * map is null; entries are added through {@link #put(Object, Object)}.
     */
    @NonNull
    public final void putAll(@Nullable Map map) {
        if (map != null) {
            for (Map.Entry<K, V> entry : ((Map<K, V>) map).entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Removes the entry with the given key from the builder.
     */
    @NonNull
    public final void remove(@Nullable Object key) {
        if (key == null) {
            return;
        }

        if (builtMap != null) {
            throw new IllegalStateException("The map can't be modified once built.");
        }

        if (map != null) {
            // The builder already contains a map.
            map.remove(key);
        } else if (key.equals(singleKey)) {
            // The builder already has one pair.
            singleKey = null;
            singleValue = null;
        }
    }

    public final boolean containsKey(@NonNull K key) {
        // The key must not be null. When map is in use, singleKey is null, so the second test
        // matters only for a one-pair builder.
        return (map != null && map.containsKey(key)) || key.equals(singleKey);
    }

    @Nullable
    public final Object getValue(@NonNull String key) {
        // The key must not be null. An empty builder returns null.
        if (map != null) {
            // The builder already contains a map.
            return map.get(key);
        } else if (key.equals(singleKey)) {
            // The builder already has one pair.
            return singleValue;
        }
        return null;
    }

    /**
     * Returns an iterator over the current contents of this builder.
     */
    @Override
    @NonNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        if (builtMap != null) {
            // Once built, iteration reads the built map. Before that, it reads the live backing
            // map.
            return builtMap.entrySet().iterator();
        } else if (map != null) {
            return map.entrySet().iterator();
        } else if (singleKey != null) {
            // This is created fresh on each call. The singleton entry set is immutable.
            return Collections.singletonMap(singleKey, singleValue).entrySet().iterator();
        } else {
            return EmptyIterator.INSTANCE;
        }
    }

    /**
     * Returns a read-only {@link Map} containing the entries in this builder.
     */
    @Override
    @NonNull
    public Object build() {
        return buildMap(false /* mutable */);
    }

    /**
     * Builds a map with the entries set in the builder at the time of the call. The map is mutable
     * only if {@code mutable} is true; once built, the builder can no longer be modified.
     *
     * @return the built map.
     */
    @NonNull
    public final Map<K, V> buildMap(boolean mutable) {
        Map<K, V> map;
        if ((map = builtMap) != null) {
            // The first build decides mutability. A later call asking for the other kind trips
            // this check and still returns the first map.
            DebugChecks.check(CollectionUtils.isReadOnly(map) == !mutable);
            return builtMap;
        } else if ((map = this.map) != null) {
            // The backing map is handed over, not copied. Clearing this.map leaves builtMap as the
            // only reference.
            builtMap = mutable ? map : ReadOnlyMap.wrap(map);
            this.map = null;
        } else if (singleKey != null) {
            if (mutable) {
                map = createMap();
                map.put(singleKey, singleValue);
            } else {
                // A read-only single pair needs no backing map.
                map = new ReadOnlyMap.Single<>(singleKey, singleValue);
            }
            builtMap = map;
            singleKey = null;
            singleValue = null;
        } else {
            // An empty builder gives the shared ReadOnlyMap.EMPTY, or a fresh map when mutable.
            builtMap = mutable ? createMap() : ReadOnlyMap.EMPTY;
        }
        return builtMap;
    }

    /**
     * Builder backed by maps from {@link MapFactory#create(int)}. See doc comment on {@link ImmutableMapBuilder}.
     */
    public final static class SmallImmutableMapBuilder<K, V> extends ImmutableMapBuilder<K, V> {
        public SmallImmutableMapBuilder(int minimumSize) {
            // A hint above one means at least two pairs are expected, so the single-pair stage is
            // skipped.
            if (minimumSize > 1) {
                map = MapFactory.create(0);
            }
        }

        @Override
        @NonNull
        public final Map createMap() {
            return MapFactory.create(0);
        }

        @Override
        @NonNull
        public final Object build() {
            return buildMap(false /* mutable */);
        }
    }

    /**
     * Builder backed by {@link MapFactory.Hashed} maps. See doc comment on {@link ImmutableMapBuilder}.
     */
    public static final class HashImmutableMapBuilder<K, V> extends ImmutableMapBuilder<K, V> {
        public HashImmutableMapBuilder(int minimumSize) {
            if (minimumSize > 1) {
                map = new MapFactory.Hashed<>();
            }
        }

        @Override
        @NonNull
        public final Map createMap() {
            return new MapFactory.Hashed<>();
        }

        @Override
        @NonNull
        public final Object build() {
            return buildMap(false /* mutable */);
        }
    }

    /**
     * Builder backed by {@link MapFactory.Sorted} maps ordered by the given comparator. See doc comment on {@link ImmutableMapBuilder}.
     */
    public final static class SortedImmutableMapBuilder<K, V> extends ImmutableMapBuilder<K, V> implements ComparatorHolder<K> {
        @NonNull
        public final Comparator<? super K> comparator;

        /**
         * Every backing map created by createMap is ordered by this comparator.
         */
        public SortedImmutableMapBuilder(@NonNull Orderings.KeyOrder comparator) {
            this.comparator = (Comparator<? super K>) comparator;
        }

        @Override
        @NonNull
        public final Map createMap() {
            return new MapFactory.Sorted<>(comparator);
        }

        @Override
        @NonNull
        public final Comparator<? super K> comparator() { return comparator; }

        @Override
        @NonNull
        public final Object build() {
            return buildMap(false /* mutable */);
        }
    }

    @NonNull
    public static SmallImmutableMapBuilder builder() {
        return new SmallImmutableMapBuilder<>(0);
    }

    @NonNull
    public static SmallImmutableMapBuilder builderFrom(int extraCount, @NonNull Map values) {
        // The hint is the source size plus the extra entries. For example, 1 + 1 = 2 creates the
        // backing map at once.
        SmallImmutableMapBuilder builder = new SmallImmutableMapBuilder<>(values.size() + extraCount);
        builder.putAll(values);
        return builder;
    }

    @NonNull
    public static ReadOnlyMap entryOf(@Nullable Object key, @Nullable Object value) {
        // A null key or value gives the empty map, matching put, which ignores such pairs.
        return key == null || value == null ? ReadOnlyMap.EMPTY : new ReadOnlyMap.Single<>(key, value);
    }

    @NonNull
    public static <K, V> Map<K, V> copyOf(@Nullable Map<? extends K, ? extends V> map) {
        if (CollectionUtils.isNullOrEmpty(map)) {
            return ReadOnlyMap.EMPTY;
        }

        // Read-only maps are returned as they are, without copying.
        if (CollectionUtils.isReadOnly(map)) {
            return (Map<K, V>) map;
        }

        int size = map.size();
        if (size == 1) {
            Map.Entry entry = CollectionUtils.firstOrNull(map.entrySet());
            // A one-entry source becomes a single-pair map. A null key or value there gives EMPTY.
            return entry != null ? entryOf(entry.getKey(), entry.getValue()) : ReadOnlyMap.EMPTY;
        }

        Map<K, V> newMap;
        // Sorted sources keep their ordering in the copy.
        if (map instanceof ComparatorHolder) {
            newMap = new MapFactory.Sorted<K, V>(((ComparatorHolder<K>) map).comparator());
        } else {
            newMap = MapFactory.create(size);
        }

        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue();
            // Pairs with a null key or value are dropped, so the copy can be smaller than size.
            if (key != null && value != null) {
                newMap.put(key, value);
            }
        }

        return ReadOnlyMap.wrap(newMap);
    }
}
