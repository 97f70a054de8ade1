/*
 * Base for a job whose subclass-defined work() runs on its own thread once start() is called,
 * while other threads block in awaitSignal until release() sets the signaled flag and wakes them
 * through the shared lock.
 */
package unnamed;

public abstract class BlockingWorker {
    @NeverNull public final Object lock;
    public volatile boolean signaled;
    public volatile boolean stopped;
    public Thread workerThread;

    public BlockingWorker() {
        this.lock = new Object();
    }

    public abstract void work();

    public final void release() {
        synchronized (this.lock) {
            this.signaled = true;
            this.lock.notifyAll();
        }
    }

    /**
     * Each call builds and starts a new thread and overwrites workerThread with it.
     */
    public final void start() {
        (this.workerThread = new Thread(new WorkerRunnable(this), ThreadNames.create("CameraWorker"))).start();
    }

    public final void awaitSignal() {
        synchronized (this.lock) {
            // Both flags are rechecked after every wakeup, so a spurious wakeup just loops again.
            while (!this.signaled && !this.stopped) {
                try {
                    this.lock.wait();
                } catch (InterruptedException ignored) {
                    // Keep waiting until signaled or stopped.
                }
            }
        }
    }

    public static final class WorkerRunnable implements Runnable {
        @NeverNull public final BlockingWorker worker;

        public WorkerRunnable(@NeverNull BlockingWorker worker) {
            this.worker = worker;
        }

        @Override
        public final void run() {
            worker.work();
        }
    }
}
