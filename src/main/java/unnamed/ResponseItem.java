package unnamed;

/**
 * An item of a response stream, which a `SafeNextSubscriber` handles one at a time.
 */
public interface ResponseItem {
}
