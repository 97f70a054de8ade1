/*
 * Wraps a Provider so that its value is computed on the first get and then served from a cached
 * field, with the delegate released once it has been used.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LazySingleton<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile Provider<T> delegate;

    public static <P extends Provider<T>, T> Provider<T> lazy(P p) {
        // Providers that already cache are returned as they are, which avoids wrapping them twice.
        return ((p instanceof LazySingleton) || (p instanceof LazyProvider)) ? p : new LazySingleton(Preconditions.checkNotNull(p));
    }

    private LazySingleton(Provider<T> p) {
        this.delegate = p;
    }

    @Override
    public T get() {
        Object obj = this.cachedValue;
        if (obj == UNINITIALIZED) {
            Provider<T> p = this.delegate;
            if (p == null) {
                // cachedValue is written before delegate is cleared, so a thread that finds the
                // delegate null rereads this field and sees the stored value.
                obj = this.cachedValue;
            } else {
                obj = p.get();
                this.cachedValue = obj;
                this.delegate = null;
            }
        }
        return (T) obj;
    }
}
