/*
 * Records the watch time as the offset whenever the state extracted from the event context is at
 * or above the configured VisibilityLevel threshold. Lower states leave the offset untouched.
 */
package unnamed;

public class ThresholdProgressListener extends TimedTask {

    private final VisibilityLevel threshold;

    public ThresholdProgressListener(VisibilityLevel threshold) {
        this.threshold = threshold;
    }

    @Override
    public void process(EventContext context, Size3 playerInfo, Size3 lastPlayerInfo,
            long watchTime) {
        if (extractState(context).compareTo(threshold) >= 0) {
            setOffset(watchTime);
        }
    }
}
