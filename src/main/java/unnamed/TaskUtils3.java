/*
 * Creates tasks that are already finished, and blocks until a task finishes before returning its
 * result or throwing.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils3 {
    public static <ResultT> Task2<ResultT> forException(Exception exc) {
        TaskSource<ResultT> source = new TaskSource<>();
        source.setException(exc);
        return source;
    }

    public static <ResultT> Task2<ResultT> forResult(ResultT result) {
        TaskSource<ResultT> source = new TaskSource<>();
        source.setResult(result);
        return source;
    }

    private static <ResultT> ResultT getResult(Task2<ResultT> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // A task that did not succeed surfaces as an ExecutionException wrapping the task's
        // exception.
        throw new ExecutionException(task.getException());
    }

    public static <ResultT> ResultT await(Task2<ResultT> task) throws ExecutionException, InterruptedException {
        // A null task fails here, before any waiting.
        Preconditions3.checkNotNull(task, "Task must not be null");
        // An already complete task skips the latch, so await returns without blocking.
        if (!task.isComplete()) {
            TaskLatch latch = new TaskLatch(null);
            attachWaiter(task, latch);
            latch.await();
        }
        return getResult(task);
    }

    private static void attachWaiter(Task2<?> task, ChannelSubscription channelSubscription) {
        Executor executor = TaskExecutorHolder.EXECUTOR;
        // The latch is registered as both the success and the failure listener, so either outcome
        // releases the waiting thread.
        task.addSuccessListener(executor, channelSubscription);
        task.addFailureListener(executor, channelSubscription);
    }
}
