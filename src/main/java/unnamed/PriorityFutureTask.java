package unnamed;

import java.util.concurrent.FutureTask;

/**
 * Class to wrap a FutureTask with priority and sequence information
 *
 * @param <S> result type
 */
class PriorityFutureTask<S> extends FutureTask<S> implements Comparable<PriorityFutureTask> {
    public final int priority;
    public final long sequence;

    PriorityFutureTask(PrioritizedTask task, S result) {
        // get() returns result once the task completes.
        super(task, result);
        this.priority = task.priority;
        this.sequence = task.sequenceNumber;

    }

    /**
     * Orders tasks by priority value, then by sequence number.
     *
     * @param other The other instance to compare with
     */
    @Override
    public int compareTo(PriorityFutureTask other) {
        // A lower priority value sorts first. Equal priorities fall back to the lower sequence,
        // which keeps submission order.
        int diff = priority - other.priority;
        return diff == 0 ? (int) (sequence - other.sequence) : diff;
    }

}
