package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Work that parts hand to the app's start, each task run once: those added before the app graph is
 * built run with it, on the main thread ({@link #run()}); those added later run on the startup
 * executors' serial background executor ({@link #run(ExecutorProvider)}). No part adds a task yet.
 */
public final class StartupTasks {

    private static final StartupTasks INSTANCE = new StartupTasks();

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    private StartupTasks() {
    }

    public static StartupTasks getInstance() {
        return INSTANCE;
    }

    public void add(Runnable task) {
        tasks.add(task);
    }

    public void run() {
        runAll(Runnable::run);
    }

    public static void run(ExecutorProvider startupManager) {
        INSTANCE.runAll(startupManager.executorFor(ExecutorProvider.ExecutorType.SERIAL_BACKGROUND));
    }

    private void runAll(Executor executor) {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            executor.execute(task);
        }
    }
}
