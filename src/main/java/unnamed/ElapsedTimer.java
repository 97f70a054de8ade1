/*
 * Stopwatch that sums the lengths of its runs in milliseconds: start opens a run, stop adds the
 * run to the total and clears it, and the total survives reset.
 */
package unnamed;

public class ElapsedTimer {
    private final String name;
    private long startMillis;
    private long stopMillis;
    private long accumulatedMillis;
    private boolean running;

    public ElapsedTimer(String name) {
        this.name = name;
        reset();
    }

    public String getName() {
        return this.name;
    }

    /**
     * While running, adds the open run to the total: after a 500 ms run and 300 ms into a second,
     * this returns 800.
     */
    public long getElapsedMillis() {
        return this.running ? this.accumulatedMillis + (System.currentTimeMillis() - this.startMillis) : this.accumulatedMillis;
    }

    public long getElapsedSeconds() {
        return getElapsedMillis() / 1000L;
    }

    // Clears the current run; the accumulated time is kept
    public void reset() {
        this.startMillis = 0L;
        this.stopMillis = 0L;
        this.running = false;
    }

    public void start() {
        // A second start during a run keeps the first start time.
        if (this.startMillis == 0L) {
            this.startMillis = System.currentTimeMillis();
        }
        this.running = true;
    }

    public void stop() {
        if (this.running) {
            this.stopMillis = System.currentTimeMillis();
            this.accumulatedMillis += this.stopMillis - this.startMillis;
        }
        reset();
    }

    @Override
    public String toString() {
        return "Timer " + this.name + ", " + (this.running ? "Running" : "Stopped") + ", Current Time: " + getElapsedMillis() + "ms";
    }
}
