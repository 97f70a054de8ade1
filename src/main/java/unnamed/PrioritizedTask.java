/*
 * Runnable base carrying a priority and a creation sequence number taken from a static atomic
 * counter. The first task gets 1, and concurrent constructions get distinct numbers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class PrioritizedTask implements Runnable {
    private static final AtomicLong sequenceGenerator = new AtomicLong(0);
    public final int priority;
    public final long sequenceNumber;

    protected PrioritizedTask(int priority2) {
        this.priority = priority2;
        this.sequenceNumber = sequenceGenerator.incrementAndGet();
    }
}
