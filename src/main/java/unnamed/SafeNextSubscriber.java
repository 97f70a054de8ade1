/*
 * Observer base whose onNext runs handleNext and turns any RuntimeException it throws into an
 * onError call; other throwables are not caught.
 */
package unnamed;

public abstract class SafeNextSubscriber<T extends ResponseItem> extends ForwardingObserver<T> {

	@Override
	public void onNext(final T item) {
        try {
            this.handleNext(item);
        }
        catch (RuntimeException e) {
            this.onError(e);
        }
    }

    public abstract void handleNext(final T p0);
}
