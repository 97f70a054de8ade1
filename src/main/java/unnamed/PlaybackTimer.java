/*
 * Marks a media impression as qualified once playback has both run long enough and been visible
 * long enough. Every progress event feeds two counters, and the required minimums are computed
 * once, from the first event's timeout estimate.
 */
package unnamed;

public class PlaybackTimer extends ViewTimer {
  static final VisibilityLevel MIN_VISIBILITY = VisibilityLevel.DEFAULT_THRESHOLD;
  static final Mapper4<Long, Long> threshold95 = PlaybackTimer::times95;
  static final Mapper4<Long, Long> threshold50 = PlaybackTimer::times50;

  final Counter firstCounter;
  final Counter secondCounter;
  long minWatchMs;
  long minViewMs;
  boolean thresholdsComputed;

  public PlaybackTimer(FilterBuilder impression, ParcelableItem2 attachedItem) {
    this(impression, attachedItem, new Counter(), new Counter());
  }

  PlaybackTimer(
      FilterBuilder impression,
      ParcelableItem2 attachedItem,
      Counter firstCounter,
      Counter secondCounter
  ) {
    super(impression, attachedItem);
    this.firstCounter = firstCounter;
    this.secondCounter = secondCounter;
  }

  private static Long times95(Long l) {
    // For example, 10000 becomes 9500; the long cast drops any fraction.
    return (long) (l * 0.95);
  }

  private static Long times50(Long l) {
    return (long) (l * 0.5);
  }

  private void onPlaybackProgress(PlaybackProgress playbackProgress, EventContext eventContext) {
    // Visibility-weighted time is added only at or above the default threshold, while the first
    // counter increments on every event.
    if (eventContext.getVisibility().compareTo(MIN_VISIBILITY) >= 0) {
      secondCounter.add(playbackProgress.getKey(), eventContext.getVisibility().getValue());
    }
    firstCounter.increment(playbackProgress.getKey());

    // The minimums are fixed at the first event and capped at 6000 and 3000, so a biased value
    // above either cap has no effect.
    if (!thresholdsComputed) {
      thresholdsComputed = true;
      long firstNominal = 6000;
      long firstThreshold = ThresholdUtils.applyBias(playbackProgress.getTimeoutEstimate(), firstNominal, threshold95);
      long secondNominal = 3000;
      long secondThreshold = ThresholdUtils.applyBias(playbackProgress.getTimeoutEstimate(), secondNominal, threshold50);

      minWatchMs = Math.min(firstNominal, firstThreshold);
      minViewMs = Math.min(secondNominal, secondThreshold);
    }

    // Every event that finds both counts at or above their minimums sets qualified and dispatches
    // a QualifiedEvent.
    if (firstCounter.getCount() >= minWatchMs && secondCounter.getCount() >= minViewMs) {
      qualified = true;
      dispatch(new QualifiedEvent.Builder(eventContext).withQualifier(new PlaybackQualifier()).build());
    }
  }

  @Override
  protected void onReset() {
    super.onReset();
    // Only the counters are cleared; the minimums and thresholdsComputed keep their values.
    firstCounter.reset();
    secondCounter.reset();
  }

  @Override
  protected void onStart() {
    registerProgressListener(this::onPlaybackProgress);
  }
}
