/*
 * Couples two executors. execute and getScheduler route work through a SerialExecutor wrapping the
 * supplied delegate. getExecutor returns an executor that posts each runnable to a Handler on the
 * main looper. The handler is bound to Looper.getMainLooper at construction, so posting works from
 * any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * {@link TaskExecutorHolder} that runs tasks on a {@link SerialExecutor} and exposes an
 * {@link Executor} that posts {@link Runnable Runnables} to the main thread.
 */
public class MainThreadExecutor implements TaskExecutorHolder {

    private final Executor mainThreadExecutor;
    private final Handler mainHandler;
    private final SerialExecutor serialExecutor;

    public MainThreadExecutor(Executor serialExecutorDelegate) {
        mainHandler = new Handler(Looper.getMainLooper());
        // The anonymous executor adds no queueing of its own; ordering comes from the main
        // looper's message queue.
        mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                postToMainThread(command);
            }
        };

        serialExecutor = new SerialExecutor(serialExecutorDelegate);
    }

    @Override
    public Executor getExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getScheduler() {
        return serialExecutor;
    }

    public void postToMainThread(Runnable queuedRunnable) {
        // The boolean from post, which is false when the looper is quitting, is discarded.
        mainHandler.post(queuedRunnable);
    }
}
