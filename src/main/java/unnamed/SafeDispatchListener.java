/*
 * Forwards task notifications to an executor until it is detached. a() checks under the lock
 * whether the listener is still set and, if so, posts a wrx wrapping this and the task. c() clears
 * the listener under the same lock, so later a() calls post nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SafeDispatchListener implements ef20 {
    public final Object lock = new Object();
    public final Executor executor;
    /**
     * Null after c(); it is never set again once cleared.
     */
    public pkj listener;

    public SafeDispatchListener(Executor executor, pkj listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(a2s task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new wrx(this, 2, task));
    }

    @Override
    public final void c() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
