/*
 * Forwards a finished task that neither succeeded nor was canceled to its CompletionCallback by
 * posting a DispatchRunnable on the given executor. cancel clears the callback under the shared
 * lock, so later completions are dropped. The static accessors expose the callback and the lock to
 * code outside the instance, such as that runnable.
 */
package unnamed;

import java.util.concurrent.Executor;

final class OnCompleteDispatcher<TResult> implements CompleteListener<TResult> {

    private final Executor executor;
    private final Object lock = new Object();
    private CompletionCallback listener;

    public OnCompleteDispatcher(Executor executor, CompletionCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(GpsTask<TResult> task) {
        // Only dispatch if the task is neither successful nor canceled.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new DispatchRunnable(this, task));
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    static CompletionCallback getListener(OnCompleteDispatcher target) {
        return target.listener;
    }

    static Object getLock(OnCompleteDispatcher target) {
        return target.lock;
    }
}
