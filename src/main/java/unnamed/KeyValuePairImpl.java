/*
 * Holds two non-null strings, checked at construction, and bases equality, hashing and text on
 * both.
 */
package unnamed;

/**
 * The one implementation of {@link KeyValuePair}: a key and a value, equal to any pair with the same two.
 */
final class KeyValuePairImpl extends KeyValuePair {
    private final String key;
    private final String value;

    KeyValuePairImpl(String key, String value) {
        // The key is checked before the value, so with both null the message names the key.
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any KeyValuePair through its getters, not only with this class.
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair that = (KeyValuePair) o;
        return key.equals(that.getKey()) && value.equals(that.getValue());
    }

    @Override
    public int hashCode() {
        // Each field's hash is mixed with the 1000003 multiplier, so swapping key and value
        // normally changes the result.
        return (key.hashCode() ^ 1000003) * 1000003 ^ value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyValuePair{key=" + key + ", value=" + value + "}";
    }
}
