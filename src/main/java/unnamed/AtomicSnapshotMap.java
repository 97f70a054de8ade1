package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link Map} wrapper around an {@link AtomicReference} to support atomic,
 * by-replacement atomic modifications of an immutable plain backing map.
 *
 * @param <K>
 *            the type of keys
 * @param <V>
 *            the type of values
 */
public class AtomicSnapshotMap<K, V> implements Map<K, V> {

	private final AtomicReference<Map<K, V>> snapshot;
	private final boolean persistent;

	/**
	 * Constructs an empty {@link AtomicSnapshotMap}; the {@code persistent}
	 * flag selects which kind of {@link MapSupplier} is used for updates.
	 * 
	 * @see MapSupplier#empty()
	 */
	public AtomicSnapshotMap(boolean persistent) {
		this.snapshot = new AtomicReference<Map<K, V>>(MapSupplier.empty());
		this.persistent = persistent;
	}

	/**
	 * Returns the effective, {@link MapSupplier supplier} for the given raw
	 * {@link Map map} and size.
	 * 
	 * @param map
	 *            the non-{@code null} raw map
	 * @param size
	 *            the expected size difference
	 * @return the non-{@code null} supplier
	 */
	private MapSupplier<K, V> createNode(Map<K, V> map, int size) {
		return persistent ? MapSupplier.copyPersistent(map, size) : MapSupplier.copyOf(map, size);
	}

	/**
	 * Returns the current snapshot map.
	 * 
	 * @return the non-{@code null} snapshot
	 */
	private Map<K, V> current() {
		return snapshot.get();
	}

	/**
	 * Applies the {@code updater} to the given current {@code snapshot} and
	 * returns the associated, possibly transformed, new backing {@link Map}.
	 * 
	 * @param updater
	 *            the non-{@code null} transformer
	 * @param delta
	 *            an integer
	 * @param snapshot
	 *            the non-{@code null} current snapshot
	 * @return the non-{@code null} new map
	 */
	private Map applyUpdate(Transformer2<MapSupplier<K, V>, MapSupplier<K, V>> updater, int delta, Map snapshot) {
		// The delta is only a size hint for the supplier: 1 for put, -1 for remove, map.size() for
		// putAll.
		return updater.apply(createNode(snapshot, delta)).build();
	}

	private static MapSupplier putEntry(final Object k, final Object v, MapSupplier node) {
		return node.with(k, v);
	}

	private static MapSupplier putAllEntries(final Map from, MapSupplier node) {
		return node.withAll(from);
	}

	private static MapSupplier removeEntry(final Object k, MapSupplier node) {
		return node.without(k);
	}

	/**
	 * Clear action
	 */
	@Override
	public void clear() {
		replaceSnapshot(MapSupplier.empty());
	}

	/**
	 * Contains Predicate
	 */
	@Override
	public boolean containsKey(Object key) {
		return current().containsKey(key);
	}

	/**
	 * Contains Predicate
	 */
	@Override
	public boolean containsValue(Object val) {
		return current().containsValue(val);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// The set comes from the snapshot current at call time; later updates install a different
		// map and do not change it.
		return current().entrySet();
	}

	/**
	 * Value obtainer
	 */
	@Override
	public V get(Object key) {
		return current().get(key);
	}

	/**
	 * Empty predicate
	 */
	@Override
	public boolean isEmpty() {
		return current().isEmpty();
	}

	@Override
	public Set<K> keySet() {
		return current().keySet();
	}

	/**
	 * Atomically applies the {@code updater} to the current snapshot.
	 * 
	 * @param updater
	 *            the non-{@code null} update transformer
	 * @param delta
	 *            the expected size difference on update
	 * @return the snapshot that was replaced by the update, non-null
	 */
	public Map<K, V> update(final Transformer2<MapSupplier<K, V>, MapSupplier<K, V>> updater, final int delta) {
		// Returns the map that was in place before this update, never null.
		return Preconditions2.checkNotNull(AtomicReferences.getAndUpdate(snapshot, snapshot -> {
			return applyUpdate(updater, delta, snapshot);
		}));
	}

	/**
	 * Forces the replacement of the current snapshot with the given
	 * {@code value}.
	 * 
	 * @param value
	 *            the non-{@code null} snapshot
	 * @return the previous snapshot instance
	 */
	public Map<K, V> replaceSnapshot(final Map<K, V> value) {
		// Maps that MapChecks reports as immutable are stored as given; any other map is rebuilt
		// through createNode with a size difference of zero.
		return snapshot.getAndSet(MapChecks.isImmutable(value) ? value : (Map<K, V>) createNode(value, 0).build());
	}

	/**
	 * Associates the specified value with the specified key in this map
	 * (optional operation). If the map previously contained a mapping for the
	 * key, the old value is replaced by the specified value. (A map
	 * <tt>m<tt> is said to contain a mapping for a key <tt>k<tt> if and only if
	 * {@link #containsKey(Object) m.containsKey(k)} would return
	 * <tt>true<tt>.))
	 */
	@Override
	public V put(final K key, final V value) {
		// The value comes from the replaced snapshot, so it is the key's previous value, or null
		// if the key was absent. The delta is 1 even when the key already existed.
		return update(transformer -> putEntry(key, value, transformer), 1).get(key);
	}

	@Override
	public void putAll(final Map<? extends K, ? extends V> map) {
		// An empty argument leaves the current snapshot in place instead of rebuilding it.
		if (!map.isEmpty()) {
			update(transformer -> putAllEntries(map, transformer), map.size());
		}
	}

	@Override
	public V remove(Object key) {
		Object normalizedKey = ObjectUtils.normalize(key);
		// The same normalized key is used for the removal and for the lookup, so the returned
		// value is the one held before removal.
		return update(transformer -> removeEntry(normalizedKey, transformer), -1).get(normalizedKey);
	}

	@Override
	public int size() {
		return current().size();
	}

	@Override
	public Collection<V> values() {
		return current().values();
	}

}
