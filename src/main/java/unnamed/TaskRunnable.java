/*
 * RunnableAction that calls execute on the wrapped task each time it runs.
 */
package unnamed;

public final class TaskRunnable implements RunnableAction {
    public final Task task;

    public TaskRunnable(
            Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
