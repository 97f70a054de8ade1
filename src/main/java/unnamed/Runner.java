/*
 * Takes a Task and returns a value of that task's result type T.
 */
package unnamed;

public interface Runner {
    interface Task<T> {
        T execute();
    }

    <T> T run(Task<T> task);
}
