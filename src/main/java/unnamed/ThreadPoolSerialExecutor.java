/*
 * Runs tasks on a thread pool sized to the processor count and uses per-thread deques to avoid
 * running tasks inside one another. A task submitted while another runs on a thread that has a
 * deque is queued behind it and run by the same loop, not nested. Pool workers read their own
 * thread-local deque when a task starts, so each pool thread must have had runWithTaskQueue set it
 * up.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolSerialExecutor extends DelegatingExecutor {
    private final ThreadPoolExecutor executor;
    /**
     * Static, so every instance shares it; a thread without a deque gets null here.
     */
    static final ThreadLocal<Deque<Runnable>> taskQueues = new ThreadLocal<>();
    
    public ThreadPoolSerialExecutor() {
        ThreadFactory factory = Executors.defaultThreadFactory();
        int processors = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(
            processors, processors, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new SerialThreadFactory(factory)
        );
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // the processor count. Allowing core timeout lets idle threads end after 60 seconds, down
        // to none.
        executor.allowCoreThreadTimeOut(true);
    }

    // Gives the current thread its own task queue before running the given work.
    static void runWithTaskQueue(Runnable runnable) {
        taskQueues.set(new ArrayDeque<>());
        runnable.run();
    }
    
    /**
     * The deque's head is the task running now. When one is already running, the new task is only
     * appended; otherwise the loop runs tasks until the deque is empty. For example, if task A
     * submits B on the same thread, B waits behind A and runs right after A returns.
     */
    private static void drainQueue(Deque<Runnable> queue, Runnable task) {
        Checks.requireNonNull(queue);
        
        queue.add(task);
        if (queue.size() > 1) return;
        do {
            task.run();
            queue.removeFirst();
            task = queue.peekFirst();
        } while (task != null);
    }
    
    @RecentlyNonNull
    @Override
    protected final Object getExecutorHandle() {
        return executor;
    }

    @RecentlyNonNull
    @Override
    protected final ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public final void execute(@RecentlyNonNull Runnable task) {
        // On a thread with no deque, or with a task already waiting behind the running one, the
        // task goes to the pool. So a running task can queue at most one follow-up locally; a
        // second submission from the same task goes to the pool.
        Deque<Runnable> queue = taskQueues.get();
        if (queue != null && queue.size() <= 1) {
            drainQueue(queue, task);
        } else {
            // The thread-local is read on the pool thread when the task starts, not on the
            // caller's thread.
            executor.execute(() -> drainQueue(taskQueues.get(), task));
        }
    }
}
