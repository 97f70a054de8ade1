/*
 * Abstract entry that exposes one string key and one string value.
 */
package unnamed;

public abstract class KeyValueEntry {
    public abstract String getKey();

    public abstract String getValue();
}
