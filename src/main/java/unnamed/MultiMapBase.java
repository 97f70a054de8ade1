package unnamed;

/**
 * A map of keys to several values, which `MultiMapContract` names under its own type.
 */
public interface MultiMapBase<K, V> {
}
