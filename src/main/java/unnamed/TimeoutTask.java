/*
 * When run, checks whether the watched future is still pending; if so, it cancels it with
 * interruption, logs a warning, and runs the optional timeout callback.
 */
package unnamed;

import java.util.concurrent.Future;

public final class TimeoutTask implements Runnable {
    public final Future task;
    public final Runnable onTimeout;

    public TimeoutTask(Future future, Runnable runnable) {
        this.task = future;
        this.onTimeout = runnable;
    }

    @Override
    public final void run() {
        Future future = this.task;
        Runnable runnable = this.onTimeout;
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
            // The callback may be null, and it runs only after a cancellation.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
