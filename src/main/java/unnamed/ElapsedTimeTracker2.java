/*
 * Measures how long an event context stays unfinished at or above a visibility threshold,
 * reporting the largest stopwatch reading seen until restartStopwatch sets it to zero.
 */
package unnamed;

public class ElapsedTimeTracker2 extends TimedTask {
    private final VisibilityLevel threshold;
    private long elapsed;

    public ElapsedTimeTracker2(VisibilityLevel threshold) {
        this.threshold = threshold;
    }

    @Override
    public long getTotalElapsedTime() {
        return elapsed;
    }

    @Override
    public void process(EventContext mediaEventContext, Size3 newSize, Size3 previousSize, long offset) {
        if (isNotFinished(mediaEventContext) && extractState(mediaEventContext).compareTo(threshold) >= 0) {
            setOffset(offset);
            // Math.max means a new run raises the total only once it outlasts the longest earlier
            // reading.
            elapsed = Math.max(getElapsedTime(), elapsed);
        } else {
            resetStopwatch();
        }
    }

    @Override
    public void restartStopwatch() {
        super.restartStopwatch();
        elapsed = 0;
    }
}
