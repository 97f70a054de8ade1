/*
 * Looks up string values by key, with presence and emptiness checks.
 */
package unnamed;

public interface KeyValueStore {
    boolean hasKey(String key);
    String getValue(String key);
    boolean isEmptyValue(String key);
}
