/*
 * Immutable pair of a string value and a boolean flag, both fixed at construction.
 */
package unnamed;

public class StringFlagPair {
    public final String value;
    public final boolean enabled;

    public StringFlagPair(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
