package unnamed;

/**
 * Receives one value; callers hand it on under any of the names below, which all reach the one
 * that the implementation gives.
 */
public interface Callback4<T> {
    void onDispatch(T value);

    default void call(T value) {
        onDispatch(value);
    }

    default void onComplete(T value) {
        onDispatch(value);
    }
}
