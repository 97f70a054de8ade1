/*
 * Drives a Ticker display from stream timestamps and, while the config is active, reschedules
 * itself on a Handler about once per second. update() cancels any pending tick, shows the paused
 * elapsed value, the stream duration or just the last update, then posts the next tick. pause and
 * resume only flip state that the next update reads.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public class PeriodicRefresher implements Refresher {

    static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private final Handler handler;
    private final Ticker ticker;
    private final RefreshConfig config;
    private final StreamTimestamps state;
    private final TimestampSource clock;
    private boolean paused;
    private long pausedElapsed;

    public PeriodicRefresher(Ticker ticker, RefreshConfig config, StreamTimestamps state,
                             TimestampSource clock, Handler handler) {
        this.ticker = ticker;
        this.config = config;
        this.state = state;
        this.clock = clock;
        this.handler = handler;
        update();
    }

    @Override
    public void update() {
        // Removing the pending tick first keeps at most one tick queued, even when update is
        // called from outside a tick.
        handler.removeCallbacks(tickRunnable);
        if (!ticker.isEnabled()) {
            return;
        }

        if (paused) {
            // While paused, the limit shown is the current timestamp minus the elapsed value
            // captured by pause().
            ticker.displayWithLimit(state.getLastUpdate(), clock.getTimestamp() - pausedElapsed);
        } else {
            long duration = state.getDuration();
            if (duration > 0) {
                ticker.displayWithLimit(state.getLastUpdate(), state.getDuration());
            } else {
                ticker.displayValue(state.getLastUpdate());
            }
        }

        if (config.isActive()) {
            long interval;
            if (config.isAligned()) {
                // Aligns the next tick to the next whole second after the last update; for
                // example, a last update of 12345 ms gives 1000 - 345 = 655 ms.
                interval = (ONE_SECOND_MILLIS - state.getLastUpdate() % ONE_SECOND_MILLIS);
            } else {
                interval = ONE_SECOND_MILLIS;
            }
            handler.postDelayed(tickRunnable, interval);
        }
    }

    @Override
    public void reset() {
        ticker.displayValue(0);
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause(long elapsed) {
        paused = true;
        pausedElapsed = elapsed;
    }

    @Override
    public void show() {
        ticker.show();
    }

    final Runnable tickRunnable = () -> PeriodicRefresher.this.onTick();

    private void onTick() {
        update();
    }
}
