package unnamed;

/** Picks a duration from a duration source and caps it by a quality level. */
public class CacheDurationCalculator {

  /**
   * Default duration source, fetched once per calculator instance.
   */
  final DurationSource clock = DurationSources.getDefault();

  /**
   * Picks the duration for the given pair of flags and caps it according to the quality level.
   *
   * @param currentStickerHasError first flag
   * @param nextStickerHasError second flag
   * @param quality quality level that bounds the result
   * @return the smaller of the picked duration and the cap for the quality level
   */
  public long durationFor(boolean currentStickerHasError,
                                                        boolean nextStickerHasError,
                                                        VideoQualityLevel quality) {
    final long duration;

    // The two flags select one of four durations: both, first only, second only, or neither.
    if (currentStickerHasError) {
      if (nextStickerHasError) {
        duration = clock.getBothDuration();
      } else {
        duration = clock.getFirstOnlyDuration();
      }
    } else {
      if (nextStickerHasError) {
        duration = clock.getSecondOnlyDuration();
      } else {
        duration = clock.getNeitherDuration();
      }
    }

    // Upper bound per quality level; unlisted levels are not capped.
    long maxDuration = Long.MAX_VALUE;
    // A null quality throws NullPointerException at this switch.
    switch (quality) {
      case VERY_LOW:
      case LOW:
        // 300E3 is a double literal, so the cast yields 300000.
        maxDuration = (long) 300E3;
        break;
      case MEDIUM_LOW:
      case MEDIUM:
      case MEDIUM_HIGH:
        maxDuration = (long) 600E3;
        break;
      case HIGH:
        maxDuration = (long) 1000E3;
        break;
    }

    // Example: LOW with a picked duration of 450000 returns 300000, and a shorter duration passes
    // through unchanged.
    return Math.min(duration, maxDuration);
  }
}
