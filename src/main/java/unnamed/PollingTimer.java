/*
 * Runs a listener's refreshData on one background thread at the listener's interval in seconds,
 * with the first run right away. Each tick checks isActive and shuts the scheduler down once the
 * listener is inactive. start and resume share one path, and stopTimer and cancel share the other.
 * The lock guards the scheduler field, so repeated starts keep one scheduler and a stop then a
 * start builds a new one.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PollingTimer {

    private final Object lock = new Object();
    private ScheduledExecutorService scheduler;
    private final PollingListener listener;

    public PollingTimer(PollingListener listener) {
        this.listener = listener;
    }

    private void runOnce() {
        if (this.listener.isActive()) {
            this.listener.refreshData();
        } else {
            // Reached on the scheduler's own thread. shutdown lets this tick finish and stops
            // later ones.
            stopPolling();
        }
    }

    private void startPolling() {
        if (this.listener.isActive()) {
            int pollIntervalSeconds = this.listener.getPollIntervalSeconds();
            // An interval of 0 leaves polling off, since scheduleAtFixedRate rejects a zero
            // period.
            if (pollIntervalSeconds != 0) {
                synchronized (this.lock) {
                    // Activity and interval are read outside the lock, but the null check and
                    // creation are guarded, so two concurrent starts schedule once.
                    if (this.scheduler == null) {
                        this.scheduler = Executors.newScheduledThreadPool(1);
                        // With an initial delay of 0 and an interval of 30, refreshes run at 0,
                        // 30, 60 seconds and so on.
                        this.scheduler.scheduleAtFixedRate(
                                () -> runOnce(),
                                0,
                                pollIntervalSeconds,
                                TimeUnit.SECONDS
                        );
                    }
                }
            }
        }
    }

    private void stopPolling() {
        synchronized (this.lock) {
            if (this.scheduler != null) {
                this.scheduler.shutdown();
                // Clearing the field lets a later start create a new scheduler, since a shut-down
                // executor takes no new tasks.
                this.scheduler = null;
            }
        }
    }

    public void start() { startPolling(); }
    public void stopTimer() { stopPolling(); }
    public void cancel() { stopPolling(); }
    public void resume() { startPolling(); }

    public interface PollingListener {

        void refreshData();

        boolean isActive();

        int getPollIntervalSeconds();
    }

}
