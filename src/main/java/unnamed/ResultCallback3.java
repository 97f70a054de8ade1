package unnamed;

import io.reactivex.CompletableObserver;

/**
 * Hands a result to an observer.
 */
public interface ResultCallback3 {
    /**
     * @param observer the observer to notify.
     */
    void handle(CompletableObserver observer);
}
