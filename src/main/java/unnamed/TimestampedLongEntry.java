/*
 * A MetricType that passes 0L to its parent and reports its own boxed Long value, which may be
 * null.
 */
package unnamed;

/**
 * Metric entry holding a {@code Long} value.
 */
public class TimestampedLongEntry extends MetricType {

    private final Long value;

    public TimestampedLongEntry(final String name, final Options options, final Long value) {
        super(name, options, 0L);
        this.value = value;
    }

    @Override
    public Long getValue() {
        return value;
    }
}
