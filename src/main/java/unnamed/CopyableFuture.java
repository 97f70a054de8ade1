/*
 * Task future whose copy, and clone through it, builds a new instance carrying the current value,
 * callback and error.
 */
package unnamed;

public final class CopyableFuture<T> extends TaskFuture<T> {
    @Override // unnamed.TaskFuture
    public TaskFuture<T> copy() {
        // Copying is allowed only once the future is complete; otherwise Checks.checkState fails.
        Checks.checkState(isComplete());
        TaskFuture.Callback callback = this.callback;
        Throwable error = this.error;
        return new CopyableFuture<>(this.value, callback, error);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    protected CopyableFuture() {
        super(null, null, null, null);
    }
}
