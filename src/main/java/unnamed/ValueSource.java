package unnamed;

/**
 * Anything that can have observers to receive values.
 *
 * @param <T> The type being published
 */
public interface ValueSource<T> {
    /**
     * Subscribes a new observer.
     */
    void subscribe(ValueObserver<? super T> listener);
}
