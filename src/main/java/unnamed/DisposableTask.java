/*
 * Tracks a scheduled task's Future in an atomic reference, so that dispose and setFuture can race
 * without losing a cancellation. The reference starts null and holds the real future once
 * setFuture succeeds. It ends at the FINISHED or DISPOSED sentinel. runner is compared with the
 * calling thread, so a cancel issued from the task's own thread passes false and does not
 * interrupt itself.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

/**
 * Holds the future of a scheduled task so that it can be disposed; FINISHED and DISPOSED mark the terminal states.
 */
abstract class DisposableTask extends AtomicReference<Future<?>> implements Disposable {

    protected static final FutureTask<Void> FINISHED = new FutureTask<>(Runnables.EMPTY, null),
            DISPOSED = new FutureTask<>(Runnables.EMPTY, null);

    protected final Runnable task;

    protected Thread runner;

    DisposableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void dispose() {
        // The compare-and-set loop retries whenever another thread changes the reference between
        // get and compareAndSet.
        for (; ; ) {
            Future<?> f = get();
            if (f == FINISHED || f == DISPOSED) {
                return;
            }
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // A null future means none was set yet. A later setFuture sees DISPOSED and
                    // cancels the incoming future then.
                    f.cancel(runner != Thread.currentThread());
                }
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> f) {
        for (; ; ) {
            Future<?> o = get();
            if (o == FINISHED) {
                return;
            }
            if (o == DISPOSED) {
                // dispose won the race, so the arriving future is cancelled instead of being
                // stored.
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(o, f)) {
                return;
            }
        }
    }
}
