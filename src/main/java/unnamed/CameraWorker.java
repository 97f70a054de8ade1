/*
 * Runs the subclass's work() once on a new named thread created by start(). Any thread can block
 * in await() on the shared lock until signal() or stop() wakes it, and work() can poll isRunning()
 * to learn whether stop() was requested. signaled is never cleared, so after one signal every
 * later await returns at once.
 */
package unnamed;

/**
 * CameraWorker executes work on a single thread and blocks until work can be resumed.
 */
public abstract class CameraWorker {
    private final Object lock = new Object();
    private Thread thread;
    private volatile boolean stopped;
    private volatile boolean signaled;

    public void stop() {
        synchronized (lock) {
            stopped = true;
            lock.notifyAll();
        }
        try {
            // Needs start() first, since thread is only assigned there; an interrupt during the
            // join is swallowed and stop returns without waiting further.
            thread.join();
        } catch (InterruptedException e) {
            // Ignore
        }
    }

    void signal() {
        synchronized (lock) {
            signaled = true;
            lock.notifyAll();
        }
    }

    public abstract void work();

    boolean isRunning() {
        return !stopped;
    }

    public void start() {
        thread = new Thread(new WorkerRunnable(this), ThreadNames.named("CameraWorker"));
        thread.start();
    }

    public void await() {
        synchronized (lock) {
            // The loop rechecks both flags after each wakeup, and interrupts are ignored, so only
            // signal() or stop() ends the wait.
            while (!signaled && !stopped) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Ignore
                }
            }
        }
    }

    private static class WorkerRunnable implements Runnable {
        private final CameraWorker worker;

        WorkerRunnable(CameraWorker worker2) {
            worker = worker2;
        }

        @Override
        public void run() {
            worker.work();
        }
    }
}
