/*
 * Supplies an Executor, an RxJava Scheduler, and a way to run Runnables.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public interface TaskExecutorHolder {
    Executor getExecutor();

    Scheduler getScheduler();

    void execute2(Runnable r);
}
