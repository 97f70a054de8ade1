/*
 * Wraps a Provider so the delegate's get runs once, with double-checked locking on volatile
 * fields; the result, null included, is cached, since only the sentinel means unset, and the
 * delegate is dropped afterwards.
 */
package unnamed;

import javax.inject.Provider;

public class LazyProvider2<T> implements Provider<T> {
    private static final Object UNSET_VALUE = new Object();
    private volatile Provider<T> provider;
    private volatile Object value = UNSET_VALUE;

    public LazyProvider2(final Provider<T> delegate) {
        this.provider = delegate;
    }

    @Override
    public T get() {
        Object v = this.value;
        if (v == UNSET_VALUE) {
            synchronized(this) {
                v = this.value;
                if (v == UNSET_VALUE) {
                    this.value = v = this.provider.get();
                    this.provider = null;
                }
            }
        }

        return (T) v;
    }
}
