package unnamed;

/**
 * The normalized unit of {@link Percentage}: a value at factor 1, to which the other percentages
 * convert.
 */
public class TimeValue extends Percentage {
    private static final TimeValue UNIT = new TimeValue(1.0);

    public TimeValue(double value) {
        super(value);
    }

    public TimeValue(Percentage percentage) {
        super(percentage);
    }

    @Override
    public TimeValue getNormalizedFactor() {
        return UNIT;
    }
}
