package unnamed;

import java.lang.annotation.Annotation;

/**
 * An instance of the {@link MethodIntValue} annotation with the given value, as
 * {@code MethodIntValueFactory} makes it; equal to any {@code MethodIntValue} of the same value, as
 * {@link Annotation} asks.
 */
final class MethodIntValueImpl implements MethodIntValue {
    private final int value;

    MethodIntValueImpl(int value) {
        this.value = value;
    }

    @Override
    public int value() {
        return value;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MethodIntValue.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodIntValue && ((MethodIntValue) o).value() == value;
    }

    @Override
    public int hashCode() {
        return (127 * "value".hashCode()) ^ value;
    }

    @Override
    public String toString() {
        return "@" + MethodIntValue.class.getName() + "(value=" + value + ")";
    }
}
