package unnamed;

import java.util.NoSuchElementException;

/**
 * What a request gave back: either its value or its error, never both. Data sources map a
 * response into one, and their callers branch on isSuccess.
 */
public final class Result8<V, E> {

    private final V value;
    private final E error;
    private final boolean success;

    private Result8(V value, E error, boolean success) {
        this.value = value;
        this.error = error;
        this.success = success;
    }

    public static <V, E> Result8<V, E> success(V value) {
        return new Result8<>(value, null, true);
    }

    public static <V, E> Result8<V, E> of(V value) {
        return success(value);
    }

    public static <V, E> Result8<V, E> ofValue(V value) {
        return success(value);
    }

    public static <V, E> Result8<V, E> error(E error) {
        return new Result8<>(null, error, false);
    }

    public static <V, E> Result8<V, E> failure(E error) {
        return error(error);
    }

    public static <V, E> Result8<V, E> ofError(E error) {
        return error(error);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isPresent() {
        return success;
    }

    /** The value; null for an error result. */
    public V getValue() {
        return value;
    }

    /** The value; throws for an error result. */
    public V get() {
        if (!success) {
            throw new NoSuchElementException("Result holds an error: " + error);
        }
        return value;
    }

    /** The error; null for a successful result. */
    public E getError() {
        return error;
    }
}
