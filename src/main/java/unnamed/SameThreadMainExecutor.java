/*
 * Singleton Executor that posts each command to the TaskDispatcher handler instead of running it
 * inside execute.
 */
package unnamed;

import java.util.concurrent.Executor;

enum SameThreadMainExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
        TaskDispatcher.getHandler(TaskDispatcher.getInstance()).post(command);
    }
}
