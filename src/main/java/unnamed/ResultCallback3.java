package unnamed;

/**
 * Hands a result to an observer.
 */
public interface ResultCallback3 {
    /**
     * @param observer the observer to notify.
     */
    void handle(CompletionObserver observer);
}
