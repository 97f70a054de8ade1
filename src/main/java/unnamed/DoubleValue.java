package unnamed;

/**
 * An immutable double, equal to another of the same value.
 */
public class DoubleValue extends Number {
    private static final DoubleValue UNBOUNDED = new DoubleValue(Double.POSITIVE_INFINITY);

    private final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public DoubleValue(DoubleValue other) {
        this(other.value);
    }

    /** The largest value that this kind of value may take; a plain double has none. */
    public DoubleValue upperBound() {
        return UNBOUNDED;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return (float) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DoubleValue && Double.compare(((DoubleValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
