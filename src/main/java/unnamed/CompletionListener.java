/*
 * Posts a success listener's callback onto an executor once a task succeeds, unless cancel has
 * cleared the listener first.
 */
package unnamed;

import java.util.concurrent.Executor;

final class CompletionListener<TResult> implements CompletionCallback<TResult> {
    private TaskSuccessListener<? super TResult> listener;
    private final Object lock = new Object();
    private final Executor executor;

    public CompletionListener(Executor executor, TaskSuccessListener<? super TResult> taskSuccessCallback) {
        this.executor = executor;
        this.listener = taskSuccessCallback;
    }

    /**
     * Static accessors let code holding this instance, such as the CompletionRunnable, read the
     * listener and the lock.
     */
    static TaskSuccessListener getListener(CompletionListener completionHandler) {
        return completionHandler.listener;
    }

    static Object getLock(CompletionListener completionHandler) {
        return completionHandler.lock;
    }

    @Override // unnamed.CompletionCallback
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override // unnamed.CompletionCallback
    public final void onComplete(GpsTask<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                // The check only covers the moment of posting; a cancel that comes after it still
                // clears the listener before the runnable runs.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CompletionRunnable(this, task));
        }
    }
}
