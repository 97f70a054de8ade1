package unnamed;

/** Receives one value. */
public interface Callback<T> {
    void call(T value);
}
