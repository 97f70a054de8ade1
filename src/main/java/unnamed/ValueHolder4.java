package unnamed;

import java.io.Serializable;

/**
 * Transparent serializable wrapper around object values.
 *
 * @param <T> the value type.
 */
public final class ValueHolder4<T> implements Serializable {

    /**
     * The holder value.
     */
    public T value;

    @Override
    public String toString() {

        // Prints "null" when no value is set.
        return String.valueOf(value);
    }

}
