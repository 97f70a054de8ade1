package unnamed;

/**
 * A piece of the app's background work whose outcome is a {@code T}: it keeps its priority and
 * whether it was cancelled. Requests to the API ({@link MediaResponse2}) are its kind that the
 * {@link RequestDispatcher} runs.
 */
public abstract class Operation<T> {

    /** How urgent the work is; the request handle runs higher priorities first. */
    public enum Priority {
        LOW_PRIORITY,
        NORMAL_PRIORITY,
        HIGH_PRIORITY
    }

    private volatile Priority priority = Priority.NORMAL_PRIORITY;
    private volatile boolean cancelled;

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    /** Flags the work as cancelled: work not yet started is then not run. */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void cancel() {
        setCancelled(true);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
