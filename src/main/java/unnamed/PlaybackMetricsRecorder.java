/*
 * Collects playback statistics and size samples through its registered handlers. When a start
 * event arrives, it emits any accumulated stats as a URL-encoded report and then clears them. End
 * events set the start time, and each sample feeds the stats. Until a stop event pauses it, it
 * also records the delay to the first sample and the time at which the stats reach 2,000 entries.
 * Size events keep the first and the latest non-empty size; includeAll decides whether
 * percentiles, sums and the samples go into the report.
 */
package unnamed;

public class PlaybackMetricsRecorder extends BaseRecorder {

    /**
     * This is the stats count at which the time since start is captured, once, as thresholdTime.
     */
    private static final int REPORT_THRESHOLD = 2_000;

    private final boolean enabled;
    private final boolean includeAll;
    final Size3 baseSample;
    private final PlaybackStats stats;

    Size3 initialSample;
    Size3 latestSample;
    private long startTime;
    private boolean paused;
    private long lastValue;
    private boolean reachedThreshold;
    private long thresholdTime;
    private boolean hasStartupRecorded;
    private long firstDelay;

    public PlaybackMetricsRecorder(ParcelableItem2 block, PlaybackStats stats, SampleSource source) {
        // Public callers always get the full report, with percentiles and samples; only the
        // package-private constructor can turn includeAll off.
        this(block, stats, source, true);
    }

    PlaybackMetricsRecorder(ParcelableItem2 block, PlaybackStats stats, SampleSource source,
        boolean includeAll) {
        super(block);
        // A value of -1 marks thresholdTime and firstDelay as not yet measured, and buildReport
        // leaves out either one while it stays -1.
        this.thresholdTime = -1;
        this.firstDelay = -1;

        this.enabled = PlaybackFlags.isEnabled(block);
        this.stats = stats;
        // The base sample is read from the source once, at construction, and never replaced.
        this.baseSample = source.get();
        this.includeAll = includeAll;
    }

    private void onStartEvent(WrappedItem event, EventContext context) throws Exception {
        reportAndClear(context);
    }

    private void onPairEvent(SizeEvent event, EventContext context) throws Exception {
        recordSample(Size3.of(event.width, event.height));
    }

    private void onTimingEvent(SizeChangeEvent event, EventContext context) throws Exception {
        recordSample(Size3.of(event.width, event.height));
    }

    private void onEndEvent(EndEvent event, EventContext context) throws Exception {
        recordStartTime(context);
    }

    private void onStopEvent(StopEvent event, EventContext context) throws Exception {
        resetState();
    }

    private void resetState() {
        paused = true;
        startTime = 0;
    }

    private void reportAndClear(EventContext context) {
        // A report is built and emitted only when the stats hold entries, but the stats are reset
        // every time, so each start event begins a new window.
        if (stats.size() > 0) {
            PlaybackReport report = buildReport(context.getTopic());

            final String encodedReport = UrlEncoder.encode(report);

            final EventRecord record = new EventRecord.Builder(context)
                .setContext(reportContext)
                .setEvent(new TextEntry(encodedReport))
                .build();
            emitReport(record);
        }
        stats.reset();
    }

    private void recordStartTime(EventContext context) {
        // The start time changes only when enabled. The delay measurements in recordSample also
        // require enabled, so nothing is timed while disabled.
        if (enabled) {
            startTime = context.getTimestamp();
        }
    }

    private void recordSample(SampleEvent sample, EventContext context) {
        // The progress position and the stats are updated for every sample, whether or not the
        // recorder is enabled or paused.
        lastValue = sample.getProgress().position;
        stats.record(context, baseSample, latestSample, sample.getMetadata());
        if (enabled && !paused) {
            // firstDelay is measured once per recorder, because hasStartupRecorded is only ever
            // set. For example, a start at 1,000 ms and a first sample at 1,350 ms give 350.
            if (!hasStartupRecorded) {
                firstDelay = context.getTimestamp() - startTime;
                hasStartupRecorded = true;
            }
            // This is checked after recording, so the sample that brings the size to 2,000 sets
            // it. For example, a start at 1,000 ms and that sample at 9,000 ms give 8,000.
            if (!reachedThreshold && stats.size() >= REPORT_THRESHOLD) {
                thresholdTime = context.getTimestamp() - startTime;
                reachedThreshold = true;
            }
        }
    }

    private void recordSample(Size3 size) {
        // Empty sizes are ignored, so neither the initial size nor the latest size is ever
        // overwritten with an empty one.
        if (size.isEmpty()) {
            return;
        }
        // initialSample keeps the first non-empty size for the whole life of the recorder, while
        // latestSample follows every later one.
        if (initialSample == null) {
            initialSample = size;
        }
        latestSample = size;
    }

    @Override
    protected void registerHandlers() {
        addSampleListener(this::recordSample);
        addEventHandler(WrappedItem.class, this::onStartEvent, 0);
        addEventHandler(SizeEvent.class, this::onPairEvent, 2);
        addEventHandler(SizeChangeEvent.class, this::onTimingEvent, 2);
        addEventHandler(EndEvent.class, this::onEndEvent, 2);
        addStopHandler(StopEvent.class, this::onStopEvent);
    }

    PlaybackReport buildReport(TopicsEntity topic) {
        final PlaybackReport.Builder report = new PlaybackReport.Builder()
            .setEnabled(enabled)
            .setCount(stats.size())
            .setLastValue(lastValue)
            .setMinimum(stats.getMinimum())
            .setMaximum(stats.getMaximum())
            .setMedian(stats.getMedian());

        // Only measurements that actually happened are added; unmeasured values stay out of the
        // report rather than being sent as -1.
        if (thresholdTime != -1) {
            report.setThresholdTime(thresholdTime);
        }
        if (firstDelay != -1) {
            report.setFirstDelay(firstDelay);
        }
        if (includeAll) {
            report.setInitialSample(initialSample)
                .setBaseSample(baseSample)
                .setP25(stats.getP25())
                .setP75(stats.getP75())
                .setP95(stats.getP95())
                .setP90(stats.getP90())
                .setSum(stats.getSum())
                .setTotal(stats.getTotal());
        }
        report.setTopic(PlaybackReport.forTopic(topic));
        return report.build();
    }
}
