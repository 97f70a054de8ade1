/*
 * Base for tasks that track elapsed time with a Stopwatch and read the visibility level, finished
 * state and enabled setting from an EventContext. Subclasses implement process, which receives the
 * player and video sizes and the current time.
 */
package unnamed;

public abstract class TimedTask {
    private final Stopwatch stopwatch;

    public TimedTask() {
        stopwatch = new Stopwatch();
    }

    public void resetStopwatch() {
        stopwatch.reset();
    }

    public long getElapsedTime() {
        return stopwatch.getElapsed();
    }

    /**
     * Returns the same value as getElapsedTime, since both read the stopwatch directly.
     */
    public long getTotalElapsedTime() {
        return stopwatch.getElapsed();
    }

    public final VisibilityLevel extractState(final EventContext eventContext) {
        return eventContext.getVisibilityLevel();
    }

    public final boolean isNotFinished(final EventContext eventContext) {
        return !eventContext.isFinished();
    }

    public final boolean isEnabled(final EventContext eventContext) {
        return eventContext.getSettings().isEnabled();
    }

    public abstract void process(EventContext eventContext, Size3 playerSize, Size3 videoSize, long currentTime);

    /**
     * Has the same effect as resetStopwatch.
     */
    public void restartStopwatch() {
        stopwatch.reset();
    }

    public void setOffset(long offset) {
        stopwatch.setOffset(offset);
    }
}
