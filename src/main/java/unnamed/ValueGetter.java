package unnamed;

/**
 * Maps an argument of type A to a value of type T.
 */
public interface ValueGetter<A, T> {
    /**
     * This function is used to get an object based on the argument it is passed.
     *
     * @param arg the value to get an object from
     * @return the requested object
     */
    T get(A arg);
}
