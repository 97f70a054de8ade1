/*
 * Marker interface that adds no members to MultiMapBase.
 */
package unnamed;

public interface MultiMapContract<K, V> extends MultiMapBase<K, V> {
}
