/*
 * Wraps a string set through its Builder and compares keys by that string, treating a null value
 * as the empty string.
 */
package unnamed;

/**
 * Utility class representing a text id
 */
public class TextKey {
    public final String value;

    private TextKey(final TextKey.Builder builder) {
        value = builder.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain TextKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TextKey other = (TextKey) o;
        // Because null maps to the empty string, a key whose value is null equals one whose value
        // is empty.
        return Preconditions2.orEmptyString(value).equals(Preconditions2.orEmptyString(other.value));
    }

    @Override
    public int hashCode() {
        // Applies the same null-to-empty mapping as equals, so equal keys share a hash code.
        return Preconditions2.orEmptyString(value).hashCode();
    }

    public static final class Builder extends unnamed.Builder<TextKey> {
        String value;

        public Builder setValue(String id) {
            value = id;
            return this;
        }

        @Override
        protected TextKey createInstance() {
            return new TextKey(this);
        }
    }
}
