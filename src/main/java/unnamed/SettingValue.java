package unnamed;

/** The value of a setting; a set-valued setting reads its entries. */
public class SettingValue<T> {

    private final T value;

    public SettingValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public T getEntries() {
        return value;
    }
}
