/*
 * Relays each item and error of the source Observable, then on completion subscribes to a
 * SingleSource and emits its success value as one last item before completing. One
 * ConcatWithSingleObserver acts as the source's Observer and the single's SingleObserver. It also
 * holds the current upstream Disposable, since it extends AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableConcatWithSingle<T> extends bi<T, T> {

    final SingleSource<? extends T> fallback;

    public ObservableConcatWithSingle(io.reactivex.Observable<T> source1,
                                      SingleSource<? extends T> source2) {
        super(source1);
        this.fallback = source2;
    }

    @Override
    protected void subscribeActual(Observer3<? super T> observer) {
        f0.subscribe(new ConcatWithSingleObserver<T>(observer, fallback));
    }

    static final class ConcatWithSingleObserver<T>
            extends AtomicReference<Disposable>
            implements Observer3<T>, SingleObserver<T>, Disposable {

        final Observer3<? super T> downstream;

        SingleSource<? extends T> fallback;

        boolean done;

        ConcatWithSingleObserver(Observer3<? super T> actual, SingleSource<? extends T> other) {
            this.downstream = actual;
            this.fallback = other;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.i(this, d)) {
                // Later the single's onSubscribe also arrives here, and done stops this observer
                // from being announced downstream a second time.
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // done must be set before subscribing the single, or the single's onSubscribe would
            // reach downstream. fallback is cleared first so the reference is not kept.
            done = true;
            DisposableHelper.d(this, null);
            SingleSource<? extends T> source = fallback;
            fallback = null;
            source.subscribe(this);
        }

        @Override
        public void dispose() {
            DisposableHelper.a(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.b(get());
        }

        /**
         * A success becomes the final onNext followed by onComplete, while an error from the
         * single reaches downstream through the shared onError.
         */
        @Override
        public void onSuccess(T value) {
            downstream.onNext(value);
            downstream.onComplete();
        }
    }
}
