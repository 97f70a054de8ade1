/*
 * Percentage whose normalized factor is always the same shared TimeValue of 125.0, whatever the
 * wrapped percentage holds.
 */
package unnamed;

public class FixedSpeedPercentage extends Percentage {
    private static final TimeValue defaultSpeed = new TimeValue(125.0);

    public FixedSpeedPercentage(Percentage param) {
        super(param);
    }

    @Override
    public TimeValue getNormalizedFactor() {
        return defaultSpeed;
    }
}
