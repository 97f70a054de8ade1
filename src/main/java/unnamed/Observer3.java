/*
 * Observer contract: it receives values and errors, takes a cancel handle on subscribe and reports
 * whether it has been disposed.
 */
package unnamed;

public interface Observer3<T> {
    void onNext(T value);

    void onSubscribe(CancelHandle disposable);

    boolean isDisposed();

    void onError(Throwable throwable);
}
