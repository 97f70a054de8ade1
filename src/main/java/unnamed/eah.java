/*
 * Flowable holding one fixed value: each subscriber is handed a z9y built from itself and the
 * value, and call() returns that value.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;

public final class eah<T> extends Flowable<T> implements y9y<T> {
    private final T g0;

    public eah(T value) {
        this.g0 = value;
    }

    @Override
    protected void W(Subscriber<? super T> s) {
        s.b(new z9y<>(s, g0));
    }

    @Override
    public T call() {
        return g0;
    }
}
