package unnamed;

/**
 * Time window implementation
 */
public class TimeWindowPolicy {

    private final boolean enabled;
    private final long threshold;

    public TimeWindowPolicy(boolean enabled, long threshold) {
        this.enabled = enabled;
        this.threshold = threshold;
    }

    /**
     * Returns true if enabled and the position is past the position threshold or less than a
     * second remains
     */
    public boolean isRecent(PlaybackProgress playResult) {
        // The remaining time is compared with 1000; e.g. duration 30000 and position 29500 leave
        // 500, so this is recent even below the position threshold.
        return enabled
                && (playResult.position > PlaybackThresholds.getPositionThreshold()
                || playResult.duration - playResult.position < 1000);
    }

    /**
     * Returns true if enabled, the duration reaches {@link #threshold} (unless the redesign is on)
     * and the position is not past the position threshold
     */
    public boolean isEligible(PlaybackProgress playResult) {
        return enabled
                && (VideoPlaybackFlags.isInstreamRedesignEnabled() || playResult.duration >= threshold)
                && playResult.position <= PlaybackThresholds.getPositionThreshold();
    }

    /**
     * Returns true if enabled and the position is past the position threshold, with more than a
     * second remaining when the redesign is on, else with a duration reaching {@link #threshold}
     */
    public boolean isStale(PlaybackProgress playResult) {
        // With the redesign on, threshold is ignored. Exactly 1000 remaining is neither stale nor
        // recent, since the checks use > and <.
        return VideoPlaybackFlags.isInstreamRedesignEnabled()
                ? enabled
                && playResult.position > PlaybackThresholds.getPositionThreshold()
                && playResult.duration - playResult.position > 1000
                : enabled
                && playResult.duration >= threshold
                && playResult.position > PlaybackThresholds.getPositionThreshold();
    }
}
