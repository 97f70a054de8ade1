/*
 * Accumulates samples from sample events in a SampleWindow and fires a TriggerEvent whenever their
 * total reaches a threshold. The threshold is set on the first sample event from its timeout,
 * biased through TimeoutCalculator with DECAY_FUNCTION and capped at 10000. Samples below VISIBLE,
 * reset tasks and onReset all clear the window.
 */
package unnamed;

public class SamplingTrigger extends EventTrigger {
    static final Mapper4<Long, Long> DECAY_FUNCTION = l -> decay(l);
    static final VisibilityLevel DEFAULT_PRIORITY = VisibilityLevel.VISIBLE;
    boolean initialized;
    final SampleWindow samples;
    volatile double threshold;

    public SamplingTrigger(FilterBuilder viewport, ParcelableItem2 scribeDelegate) {
        this(viewport, scribeDelegate, new SampleWindow());
    }

    SamplingTrigger(FilterBuilder filterBuilder, ParcelableItem2 parcelableItem2, SampleWindow samples) {
        super(filterBuilder, parcelableItem2);
        this.samples = samples;
    }

    private static Long decay(Long l) {
        // Scales by 0.95 and truncates: 1000 becomes 950 and 11 becomes 10.
        return Long.valueOf((long) (((double) l.longValue()) * 0.95d));
    }

    private void onResetEvent(IdentifiedTask task, EventContext context) {
        this.samples.clear();
    }

    private void onSampleEvent(SampleEvent event, EventContext context) {
        VisibilityLevel level = context.getLevel();
        // Levels at or above VISIBLE add the sample; any lower level empties the window instead.
        if (level.compareTo(DEFAULT_PRIORITY) >= 0) {
            this.samples.add(event.getSample());
        } else {
            this.samples.clear();
        }
        if (!this.initialized) {
            this.initialized = true;
            // Capped at 10000 even when applyBias returns more.
            this.threshold = Math.min(10000L, TimeoutCalculator.applyBias(event.getTimeout(), 10000L, DECAY_FUNCTION));
        }
        if (((double) this.samples.total()) >= this.threshold) {
            this.fired = true;
            fire(new TriggerEvent.Builder(context).setSource(new VideoQualityView()).build());
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        this.samples.clear();
    }

    @Override
    protected void registerListeners() {
        addSampleListener((event, context) -> onSampleEvent(event, context));
        addListener(IdentifiedTask.class, (task, context) -> onResetEvent(task, context));
    }
}
