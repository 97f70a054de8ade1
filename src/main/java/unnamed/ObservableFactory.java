/*
 * Returns the Observable from NeverObservables.never(), typed for Countable2 values.
 */
package unnamed;

public final class ObservableFactory {
	public static io.reactivex.Observable<Countable2> getObservable() {
		return NeverObservables.never();
	}
}
