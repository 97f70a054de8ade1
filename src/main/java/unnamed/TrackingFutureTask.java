/*
 * Runnable task that records its running thread while the wrapped runnable runs and clears it
 * afterwards.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

public final class TrackingFutureTask extends DisposableTask implements Runnable {
    public TrackingFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
        } catch (Throwable e) {
            runner = null;
            lazySet(DisposableTask.FINISHED);
            RxJavaPlugins.onError(e);
        }
    }
}
