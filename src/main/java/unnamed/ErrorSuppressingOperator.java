/*
 * Subscribing places an OnErrorObserver between the source and the downstream observer. Values,
 * completion and onSubscribe pass straight through it. An error is tested against the predicate: a
 * match is reported downstream as completion, and a non-match is forwarded unchanged. A predicate
 * that throws yields a CompositeException holding both the original error and the predicate's
 * failure. Disposal is forwarded to the upstream Disposable.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Turns upstream errors that match the predicate into a normal completion signal.
 *
 * @param <T> the value type
 */
public final class ErrorSuppressingOperator<T> extends UpstreamObservable<T, T> {

    final Predicate3<? super Throwable> predicate;

    public ErrorSuppressingOperator(SubscribableSource<T> source, Predicate3<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> downstream) {
        source.subscribe(new OnErrorObserver<>(downstream, predicate));
    }

    static final class OnErrorObserver<T> implements Observer<T>, Disposable {

        final Observer<? super T> downstream;

        final Predicate3<? super Throwable> errorPredicate;

        Disposable upstream;

        OnErrorObserver(Observer<? super T> downstream, Predicate3<? super Throwable> errorPredicate) {
            this.downstream = downstream;
            this.errorPredicate = errorPredicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream observer receives this wrapper only when DisposableHelper.k accepts
            // d, and only then is d stored as upstream.
            if (DisposableHelper.k(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void a(T t) {
            downstream.a(t);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = errorPredicate.test(e);
            } catch (Throwable ex) {
                // The error is returned early here, so neither completion nor the plain error is
                // also sent downstream.
                Exceptions.b(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            // Relies on onSubscribe having stored upstream before it is called.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
