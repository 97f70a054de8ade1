package unnamed;

/**
 * A computation that gives a value when called, throwing no checked exception.
 */
public interface Computation<T> {
    T call();
}
