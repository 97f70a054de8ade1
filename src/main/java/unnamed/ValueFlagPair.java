/*
 * Pairs a string value with a Boolean flag, both set once in the constructor; getEnabled may
 * return null, so it needs a null check before unboxing.
 */
package unnamed;

public class ValueFlagPair {
    private final String value;
    private final Boolean enabled;

    public ValueFlagPair(String value, Boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String getValue() {
        return this.value;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }
}
