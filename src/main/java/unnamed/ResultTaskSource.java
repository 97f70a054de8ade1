/*
 * Owns one TaskSource and hands it out as a Task2 through getTask. Every setter forwards to that
 * same TaskSource, and the try variants pass back its boolean result.
 */
package unnamed;

public final class ResultTaskSource<ResultT> {
    private final TaskSource<ResultT> taskSource = new TaskSource<>();

    public final Task2<ResultT> getTask() {
        return this.taskSource;
    }

    public final void setException(Exception exception) {
        this.taskSource.setException(exception);
    }

    public final void setResult(ResultT result) {
        this.taskSource.setResult(result);
    }

    public final boolean trySetException(Exception exception) {
        return this.taskSource.trySetException(exception);
    }

    public final boolean trySetResult(ResultT result) {
        return this.taskSource.trySetResult(result);
    }
}
