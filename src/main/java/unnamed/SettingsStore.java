/*
 * Marker interface that joins Annotated and KeyValueStore and adds no members.
 */
package unnamed;

public interface SettingsStore extends Annotated, KeyValueStore {
}
