package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One named worker thread of the transcoder (decoder, encoder or muxer): tasks run on it one at a
 * time, in the order they were given. A task's uncaught failure is logged, and the thread goes on.
 */
public class TaskExecutor {
    private final String name;
    private final TranscoderLogger logger;
    private final ExecutorService executor;
    private volatile Thread thread;

    public TaskExecutor(String name, TranscoderLogger logger) {
        this.name = name;
        this.logger = logger;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread t = new Thread(runnable, name);
            thread = t;
            return t;
        });
    }

    /** Queues the task and returns at once. */
    public void execute(Runnable task) {
        executor.execute(() -> runLogged(task));
    }

    /** Runs the task on the thread and returns when it is done; on the thread itself it runs at once. */
    public void runAndWait(Runnable task) {
        if (Thread.currentThread() == thread) {
            runLogged(task);
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                runLogged(task);
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the tasks already queued, then lets the thread end; later tasks are refused. */
    public void shutdown() {
        executor.shutdown();
    }

    private void runLogged(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            logger.logException(name, "Task failed", e);
        }
    }
}
