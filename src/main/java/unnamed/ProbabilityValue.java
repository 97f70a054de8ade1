/*
 * A DoubleValue whose upper bound is always the shared ONE instance (1.0), with ZERO and ONE as
 * ready-made constants.
 */
package unnamed;

public class ProbabilityValue extends DoubleValue {
    public static final ProbabilityValue ZERO = new ProbabilityValue(0.0);
    public static final ProbabilityValue ONE = new ProbabilityValue(1.0);

    public ProbabilityValue(double value) {
        super(value);
    }

    public ProbabilityValue(DoubleValue other) {
        super(other);
    }

    @Override
    public ProbabilityValue upperBound() {
        return ONE;
    }
}
