/*
 * Listener that routes one task's outcomes back to its TaskTracker, using the lists, timestamp and
 * flags captured when it was created. Failure updates the tracker's status with code 6 and the
 * error code. Success delivers results to the listeners unless silent is set. Completion records
 * the pending and completed lists with the timestamp.
 */
package unnamed;

import java.util.List;

final class TaskCallback implements TaskListener {
    final TaskTracker owner;
    final List pending;
    final List completed;
    final long timestamp;
    final boolean silent;
    final List listeners;

    TaskCallback(TaskTracker owner, List pending, List completed, long timestamp, boolean silent, List listeners) {
        this.owner = owner;
        this.pending = pending;
        this.completed = completed;
        this.timestamp = timestamp;
        this.silent = silent;
        this.listeners = listeners;
    }

    @Override
    final public void onFailure(int errorCode) {
        TaskTracker.updateStatus(this.owner, 6, errorCode);
    }

    @Override
    final public void onSuccess() {
        if (!this.silent) {
            TaskTracker.deliverResults(
                this.owner,
                this.listeners,
                this.pending,
                this.completed,
                this.timestamp,
                true
            );
        }
    }

    @Override
    final public void onComplete() {
        TaskTracker.recordResults(this.owner, this.pending, this.completed, this.timestamp);
    }
}
