package unnamed;

import java.util.concurrent.Executor;

/**
 * Offers a plain Executor, a TaskScheduler and a direct execute2 entry point side by side.
 */
public interface TaskExecutorHolder {
    Executor getExecutor();

    TaskScheduler getScheduler();

    void execute2(Runnable r);
}
