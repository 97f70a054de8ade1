/*
 * Measures how far the playback position has advanced since a start position, and expires once
 * that span reaches one second. startTime uses -1 as its unset marker. Progress updates set it
 * when unset or when the session is inactive, and reset or resetStartTime clear it.
 */
package unnamed;

class ElapsedTimeTracker extends PlaybackTracker {

    long startTime;

    public ElapsedTimeTracker() {
        super();
        this.startTime = -1;
    }

    @Override
    protected Ticker createTicker() {
        return new VideoOneSecondView();
    }

    @Override
    protected boolean isExpired() {
        return this.elapsedMs >= 1000;
    }

    @Override
    protected void resetStartTime(PlaybackEvent event) {
        this.startTime = -1;
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void update(ProgressEvent event, EventContext context) {
        // Restart the measurement when nothing was recorded yet or the session is no longer active.
        if (this.startTime == -1 || !context.getSession().isActive()) {
            this.startTime = event.getProgress().positionMs;
        }

        // Example: a start of 4200 ms and progress at 5300 ms give an elapsedMs of 1100, so
        // isExpired returns true.
        this.elapsedMs = event.getProgress().positionMs - this.startTime;
    }

    @Override
    public void reset() {
        super.reset();
        this.startTime = -1;
    }
}
