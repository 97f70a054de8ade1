/*
 * Wraps a cancel source in a FutureObservable and returns the Maybe it exposes.
 */
package unnamed;

import io.reactivex.Maybe;

public final class ScopeFactory<V> {
    public static Maybe create(CancelSource source) {
        return new FutureObservable<>(source).getObservable();
    }
}
