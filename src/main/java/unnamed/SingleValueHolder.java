package unnamed;

/**
 * A holder of a single value {@code T}, that is set at runtime. The value will either be present or
 * {@code null} and will not be enforced to be non-null.
 */
public class SingleValueHolder<T extends StatusResultProvider> {

    private T value;

    /**
     * Visible to subclasses and to this package only. It returns null until setValue is called.
     */
    protected T getValue() {
        return value;
    }

    /**
     * Sets the current value, overwriting any previously set value.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
