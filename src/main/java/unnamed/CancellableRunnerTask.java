/*
 * Runs a task on an executor and resubmits itself after each normal run, so it repeats until
 * disposed or until the task throws. dispose swaps both future slots to a shared sentinel and
 * cancels their old futures; futures set after that are cancelled on arrival.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class CancellableRunnerTask implements Callable<Void>, DisposableHandle {
    /**
     * Sentinel marking a disposed slot, compared by identity in every check.
     */
    static final FutureTask<Void> disposedFuture = new FutureTask<>(FunctionUtils.EMPTY_RUNNABLE, null);

    final Runnable task;

    final AtomicReference<Future<?>> taskFuture;

    final AtomicReference<Future<?>> runnerFuture;

    final ExecutorService executor;

    Thread runnerThread;

    CancellableRunnerTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.taskFuture = new AtomicReference<Future<?>>();
        this.runnerFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    @Override
    public Void call() throws Exception {
        // Lets cancel pass false, avoiding an interrupt, when it is called from the running task
        // itself.
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // If dispose already ran, setRunnerFuture cancels this new future at once.
            Future<?> future = executor.submit(this);

            setRunnerFuture(future);

            runnerThread = null;
        } catch (Throwable e) {
            // A throw stops the repetition: nothing is resubmitted and the error goes to
            // RxJavaPlugins.onError.
            runnerThread = null;
            RxJavaPlugins.onError(e);
        }
        return null;
    }

    void setTaskFuture(Future<?> future) {
        // Retries the compare-and-set until it wins, or cancels the incoming future if the slot
        // already holds the sentinel.
        for (;;) {
            Future<?> current = taskFuture.get();
            if (current == disposedFuture) {
                future.cancel(runnerThread != Thread.currentThread());
                return;
            }

            if (taskFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    void setRunnerFuture(Future<?> future) {
        for (;;) {
            Future<?> current = runnerFuture.get();
            if (current == disposedFuture) {
                future.cancel(runnerThread != Thread.currentThread());
                return;
            }

            if (runnerFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        Future<?> current = taskFuture.getAndSet(disposedFuture);
        if (current != null && current != disposedFuture) {
            current.cancel(runnerThread != Thread.currentThread());
        }
        current = runnerFuture.getAndSet(disposedFuture);
        if (current != null && current != disposedFuture) {
            current.cancel(runnerThread != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // dispose sets taskFuture first, so this turns true before the runner slot changes.
        return taskFuture.get() == disposedFuture;
    }
}
