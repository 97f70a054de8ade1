/*
 * Runs a Runnable as a disposable, schedulable task whose state sits in three atomic slots: 0
 * holds the parent container, 1 the Future or a terminal marker, and 2 the running thread. run,
 * dispose and setFuture race through compare-and-set loops, and the parent's c(this) is called at
 * most once, either when the task finishes or when it is disposed.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;

/**
 * A disposable task that tracks its parent container, its scheduled future and the
 * thread running it.
 */
public final class DisposableFutureTask
        extends AtomicReferenceArray<Object>
        implements Runnable, Callable<Object>, Disposable {

    final Runnable     runnable;

    /**
     * Markers compared only by identity: DISPOSED and FINISHED go in slot 0, while CANCELLED,
     * INTERRUPTED and FINISHED go in slot 1.
     */
    static final Object DISPOSED     = new Object();
    static final Object CANCELLED    = new Object();
    static final Object INTERRUPTED  = new Object();
    static final Object FINISHED     = new Object();

    public DisposableFutureTask(Runnable runnable, pae ctx) {
        super(3);
        this.runnable = runnable;
        // A null ctx makes run and dispose skip the parent callback.
        lazySet(0, ctx);
    }

    public void setFuture(Future<?> future) {
        for (;;) {
            Object state = get(1);
            if (state == FINISHED) {
                break;
            }
            if (state == CANCELLED) {
                future.cancel(false);
                break;
            }
            if (state == INTERRUPTED) {
                future.cancel(true);
                break;
            }
            if (compareAndSet(1, state, future)) {
                break;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        for (;;) {
            Object state = get(1);
            if (state == FINISHED || state == CANCELLED || state == INTERRUPTED) {
                break;
            }
            // Disposing from the thread running the task cancels without interrupting it; from any
            // other thread the future is cancelled with interruption.
            boolean mustInterrupt = get(2) != Thread.currentThread();
            Object newState = mustInterrupt ? INTERRUPTED : CANCELLED;
            if (compareAndSet(1, state, newState)) {
                // Null means setFuture has not run yet; it will see the marker and cancel the
                // future itself.
                if (state != null) {
                    @SuppressWarnings("unchecked")
                    Future<Object> f = (Future<Object>)state;
                    f.cancel(mustInterrupt);
                }
                break;
            }
        }

        for (;;) {
            Object o = get(0);
            if (o == FINISHED || o == DISPOSED || o == null) {
                return;
            }
            if (compareAndSet(0, o, DISPOSED)) {
                ((pae)o).c(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        return o == FINISHED || o == DISPOSED;
    }

    @Override
    public void run() {
        lazySet(2, Thread.currentThread());
        try {
            try {
                runnable.run();
            } catch (Throwable ex) {
                l0y.t(ex);
            }
        } finally {
            lazySet(2, null);
            Object o = get(0);
            // If dispose already marked slot 0, the parent was notified there, so it is not
            // notified twice.
            if (o != DISPOSED && compareAndSet(0, o, FINISHED)) {
                if (o != null) {
                    ((pae)o).c(this);
                }
            }
            for (;;) {
                o = get(1);
                // A cancel marker is kept, so a later setFuture still cancels the future.
                if (o == CANCELLED || o == INTERRUPTED) {
                    break;
                }
                if (compareAndSet(1, o, FINISHED)) {
                    break;
                }
            }
        }
    }
}
