// Stand-in for ExoPlayer 2's PriorityTaskManager (media engine, not served as a jar): a task may go on only while no task of higher priority is registered.
package com.google.android.exoplayer2.util;

import java.io.IOException;
import java.util.PriorityQueue;

public final class PriorityTaskManager {
    public static class PriorityTooLowException extends IOException {
        public PriorityTooLowException(int priority, int highestPriority) {
            super("Priority too low [priority=" + priority + ", highest=" + highestPriority + "]");
        }
    }

    private final Object lock = new Object();
    private final PriorityQueue<Integer> queue = new PriorityQueue<>(10, java.util.Collections.reverseOrder());
    private int highestPriority = Integer.MIN_VALUE;

    public void add(int priority) {
        synchronized (lock) {
            queue.add(priority);
            highestPriority = Math.max(highestPriority, priority);
        }
    }

    /** Throws when a task of higher priority is registered. */
    public void b(int priority) throws PriorityTooLowException {
        synchronized (lock) {
            if (highestPriority != priority) throw new PriorityTooLowException(priority, highestPriority);
        }
    }

    public void remove(int priority) {
        synchronized (lock) {
            queue.remove(priority);
            highestPriority = queue.isEmpty() ? Integer.MIN_VALUE : queue.peek();
                    }
    }
}
