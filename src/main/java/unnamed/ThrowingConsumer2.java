package unnamed;

/**
 * RxJava's Consumer under the name its callers give it: accept may throw any checked exception.
 */
public interface ThrowingConsumer2<T> extends io.reactivex.functions.Consumer<T> {
    void accept(T value) throws Exception;
}
