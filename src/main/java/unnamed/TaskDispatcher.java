/*
 * Holds a process-wide dispatcher, created lazily, that owns a handler on its own HandlerThread.
 * post and submit run work through SameThreadMainExecutor, not that handler. Other code reaches
 * the handler through the static getHandler. submit wraps a callable so that its result or failure
 * completes a task, which it returns to the caller.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskDispatcher {

    private static final Object lock = new Object();
    private static TaskDispatcher instance;

    private Handler handler;

    private TaskDispatcher(Looper looper) {
        this.handler = new LooperHandler2(looper);
    }

    @RecentlyNonNull
    public static TaskDispatcher getInstance() {
        // The lock makes sure that only one instance, and only one HandlerThread, is ever created.
        synchronized (lock) {
            if (instance == null) {
                // The thread is started before getLooper, which waits until the thread's looper is
                // ready.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new TaskDispatcher(handlerThread.getLooper());
            }
            return instance;
        }
    }

    @RecentlyNonNull
    public static Executor getExecutor() {
        return SameThreadMainExecutor.INSTANCE;
    }

    static Handler getHandler(TaskDispatcher dispatcher) {
        return dispatcher.handler;
    }

    /**
     * Runs the runnable on the executor from getExecutor, not on this instance's handler.
     */
    public void post(@RecentlyNonNull Runnable runnable) {
        getExecutor().execute(runnable);
    }

    @RecentlyNonNull
    public <ResultT> GpsTask<ResultT> submit(@RecentlyNonNull Callable<ResultT> callable) {
        // The runner completes the source from the callable, so the returned task finishes when
        // the posted runnable runs.
        CompletionSource completionSource = new CompletionSource<>();
        this.post(new CallableTaskRunner<>(callable, completionSource));
        return completionSource.getTask();
    }
}
