/*
 * Immutable single-string holder that can only be created through of. of does no checks, so a null
 * is kept as is.
 */
package unnamed;

/**
 * Holds a single string value.
 */
public class NamedValue5 {
    private final String value;

    private NamedValue5(String value) {
        this.value = value;
    }

    public static NamedValue5 of(String value) {
        return new NamedValue5(value);
    }

    public String getValue() {
        return value;
    }
}
