/*
 * Counts impressions from live sources. Once the count reaches a threshold computed from the first
 * event, it submits a fetch carrying a ViewThresholdConfig and dispatches an item event for the
 * key. onRegister installs the handler, and onReset also clears the throttler's count.
 */
package unnamed;

/**
 * A subclass of BaseRequest that submits a ViewThresholdConfig once the aggregated count
 * of the associated events reaches the computed threshold.
 */
public class ThrottledFetchRequest extends BaseRequest {

    /**
     * Holds the threshold that the count is compared against. It is volatile, so a value written
     * on one thread is seen by reads on other threads.
     */
    volatile long lastDelayMs;

    boolean thresholdComputed;

    final Throttler throttler;

    private final TimeoutCalculator thresholdCalculator;

    public ThrottledFetchRequest(FilterBuilder filter,
                                 ParcelableItem2 key) {
        this(filter, key, new TimeoutCalculator(), new Throttler());
    }

    ThrottledFetchRequest(FilterBuilder filter,
                          ParcelableItem2 key,
                          TimeoutCalculator calculator,
                          Throttler throttler) {
        super(filter, key);
        thresholdCalculator = calculator;
        this.throttler = throttler;
    }

    private void handleEvent(final ImpressionEvent event, final EventContext dataContext) {
        if (dataContext.getSource().isLive()) {
            throttler.add(event.getCount());
        }
        // The threshold is computed once, from the first event's time and the key; later events
        // reuse it.
        if (!thresholdComputed) {
            thresholdComputed = true;
            lastDelayMs = thresholdCalculator.computeThreshold(key, event.getTime());
        }

        // Only trigger a fetch if we've processed a sufficiently large impression count.
        if (throttler.getCount() >= lastDelayMs) {
            // Example: with a threshold of 5, live events with counts 3 and then 2 raise the total
            // to 5, so the second event submits a fetch. Every later event submits again while the
            // count stays at 5 or above.
            fetchTriggered = true;
            ViewThresholdConfig thresholdConfig = new ViewThresholdConfig();
            submit(new FetchRequest.Builder(dataContext).setConfig(thresholdConfig).build());
            eventDispatcher.dispatch(new ItemBinder2(key), dataContext);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        throttler.reset();
    }

    @Override
    protected void onRegister() {
        setEventHandler((e, c) -> handleEvent(e, c));
    }
}
