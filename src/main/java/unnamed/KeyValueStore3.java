/*
 * Contract for a string-keyed store of StoredValue entries, with lookup and a presence check.
 */
package unnamed;

public interface KeyValueStore3 {

    boolean containsKey(String key);

    void putValue(String key, StoredValue prefValue);

    StoredValue getValue(String key);
}
