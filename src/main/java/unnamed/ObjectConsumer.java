package unnamed;

/**
 * Takes one value of a type that the implementation knows, such as `BundleStringWriter`'s Bundle.
 */
public interface ObjectConsumer {
    void consume(Object o);
}
