package unnamed;

/**
 * A consumer whose accept call may throw a checked exception.
 */
public interface ThrowingConsumer {
    /**
     * Checked exceptions propagate, and the caller must handle them.
     */
    void accept(EventSink item) throws Exception;
}
