package unnamed;

/**
 * Unlike a plain consumer, accept may throw any checked exception.
 */
public interface ThrowingConsumer2<T> {
    void accept(T value) throws Exception;
}
