package unnamed;

/**
 * Interface used for callable tasks that return a result object.
 */
public interface ResultCallable<T> extends Computation<T> {
    /**
     * Callable task, returns a result object.
     * @return
     * the result object
     */
    @Override
    T call();
}
