/*
 * Wraps a Callable as a Maybe. Each subscription runs the callable once and then emits its result
 * through a, completes if the result is null, or fails with the thrown error. Disposal is checked
 * before the call, after it, and before each signal, so a disposed subscriber receives no further
 * signals and a late error goes to l0y.t instead.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposables;
import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;

public final class utn<T> extends Maybe<T> implements Callable<T> {

    final Callable<? extends T> f0;

    public utn(Callable<? extends T> callable) {
        this.f0 = callable;
    }

    @Override
    protected void O(cun<? super T> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        if (!disposable.isDisposed()) {
            Object value;
            try {
                value = this.f0.call();
            } catch (Throwable th) {
                mvf.b(th);
                if (!disposable.isDisposed()) {
                    observer.onError(th);
                    return;
                }
                l0y.t(th);
                return;
            }
            if (!disposable.isDisposed()) {
                if (value == null) {
                    observer.onComplete();
                } else {
                    observer.a((T) value);
                }
            }
        }
    }

    @Override
    public T call() throws Exception {
        // Runs the same callable directly, outside any subscription and without the disposal
        // checks.
        return this.f0.call();
    }
}
