/*
 * Queues completion listeners and runs them one at a time against a task. It is guarded by one
 * lock, and the queue is created lazily on the first enqueue.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

final class PendingTaskQueue<TResult> {
    private final Object lock = new Object();

    private Queue<CompletionListener<TResult>> queue;

    private boolean running;

    public final void enqueue(CompletionListener<TResult> task) {
        synchronized (lock) {
            if (queue == null) {
                this.queue = new ArrayDeque<>();
            }
            queue.add(task);
        }
    }

    public final void drain(GpsTask<TResult> gpsTask) {
        CompletionListener<TResult> task;
        synchronized (lock) {
            // With the running flag, only one drain loop works at a time. A second drain returns
            // at once, and the loop already running picks up its tasks because it polls until the
            // queue is empty.
            if (queue == null || running) {
                return;
            }
            running = true;
        }
        while (true) {
            synchronized (lock) {
                task = queue.poll();
                // If the queue is empty, indicate we are no longer running and exit.
                if (task == null) {
                    running = false;
                    return;
                }
            }
            // Listeners are called outside the lock, so other threads can enqueue while one runs.
            // Tasks added during a drain are run by the same loop.
            task.onComplete(gpsTask);
        }
    }
}
