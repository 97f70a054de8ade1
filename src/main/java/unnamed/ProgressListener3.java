package unnamed;

/**
 * Receives the events of one kind that a source hands on, one call an event.
 */
public interface ProgressListener3<T> {
    void onEvent(T event);
}
