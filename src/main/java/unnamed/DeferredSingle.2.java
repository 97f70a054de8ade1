/*
 * Turns a completion signal into a single value. Subscribing hands an emitter to the stored
 * ResultCallback3. When that emitter sees completion, it emits the supplier's result or, with no
 * supplier, the fixed value. Errors and the subscription pass straight through to the downstream
 * observer.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public final class DeferredSingle<T> extends Single<T> {

    final ResultCallback3 defaultValue;

    final Callable<? extends T> source;

    final T mDeferredLayoutManagerState;

    public DeferredSingle(ResultCallback3 completableSource, Callable<? extends T> singleSupplier, T deferredLayoutManagerState) {
        this.defaultValue = completableSource;
        this.mDeferredLayoutManagerState = deferredLayoutManagerState;
        this.source = singleSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> t) {
        defaultValue.handle(new DeferredEmitter(t));
    }

    final class DeferredEmitter implements CompletableObserver {
        private final SingleObserver<? super T> downstream;

        DeferredEmitter(SingleObserver<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void onComplete() {
            T v;

            Callable<? extends T> supplier = DeferredSingle.this.source;
            if (supplier != null) {
                try {
                    // A throwing supplier becomes an onError call after Exceptions.throwIfFatal
                    // has seen the exception.
                    v = supplier.call();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }
            } else {
                v = DeferredSingle.this.mDeferredLayoutManagerState;
            }

            // A null value is never passed to onSuccess; it is turned into a NullPointerException
            // error instead.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onError(Throwable exc) {
            downstream.onError(exc);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Forwarding the disposable lets the downstream observer cancel the upstream work.
            downstream.onSubscribe(disposable);
        }
    }
}
