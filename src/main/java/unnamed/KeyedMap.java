package unnamed;

/**
 * A map from keys of type K to values of type V. Declares no members; its subtypes give the
 * lookups.
 */
public interface KeyedMap<K, V> {
}
