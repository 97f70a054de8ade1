package unnamed;

/**
 * Immutable pair of a duration in milliseconds and an enabled flag.
 */
public class TimedState {
    public final long durationMs;
    public final boolean enabled;

    public TimedState(long durationMs, boolean enabled) {
        this.durationMs = durationMs;
        this.enabled = enabled;
    }
}
