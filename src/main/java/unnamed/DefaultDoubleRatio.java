/*
 * DoubleRatio variant whose rate is fixed: every instance returns the same shared ProbabilityValue
 * of 1000.0, and defaultRatio is a ready instance built from 1.0.
 */
package unnamed;

public class DefaultDoubleRatio extends DoubleRatio {
    public static final DefaultDoubleRatio defaultRatio = new DefaultDoubleRatio(1.0d);
    private static final ProbabilityValue defaultRate = new ProbabilityValue(1000.0d);

    public DefaultDoubleRatio(double d) {
        super(d);
    }

    public DefaultDoubleRatio(DoubleRatio ratio) {
        super(ratio);
    }

    @Override
    public ProbabilityValue getRate() {
        return defaultRate;
    }
}
