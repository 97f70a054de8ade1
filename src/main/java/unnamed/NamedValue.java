package unnamed;

/**
 * Holds a single string, fixed at construction.
 */
public final class NamedValue {

    @nsi
    public final String value;

    public NamedValue(@nsi String str) {
        this.value = str;
    }
}
