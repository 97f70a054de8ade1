/*
 * The parent observer holds the source's disposable in an AtomicReference and swaps in DISPOSED
 * when a terminal signal wins, so at most one of source success, source error or the other
 * source's signal reaches downstream; late errors go to RxJavaPlugins.onError. The other source is
 * watched by a nested subscriber that requests without limit and turns an item or completion into
 * a CancellationException, or forwards its error. Each terminal path also cancels the side that
 * did not fire.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * {@link Single} que entrega el valor de la fuente salvo que la otra fuente emita o termine antes;
 * en ese caso falla con {@link CancellationException}.
 */
public final class TakeUntilObservable<T, U> extends Single<T> {

    final Publisher<T> source;
    final FlowableSource<U> other;

    public TakeUntilObservable(Publisher<T> source, FlowableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(ResultObserver<? super T> observer) {
        // Downstream gets its disposable before either subscription, and other is subscribed
        // before source so other can already signal when source starts.
        TakeUntilFlowableObserverObserver<T> parent = new TakeUntilFlowableObserverObserver<>(observer);
        observer.onSubscribe(parent);
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

    static final class TakeUntilFlowableObserverObserver<T> extends AtomicReference<Disposable>
            implements ResultObserver<T>, Disposable {

        final ResultObserver<? super T> downstream;

        final TakeUntilOtherObserver otherObserver;

        TakeUntilFlowableObserverObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
            this.otherObserver = new TakeUntilOtherObserver(this);
        }

        @Override
        public void onSuccess(T value) {
            // The other source is cancelled first, whether or not this success is the one
            // delivered.
            otherObserver.dispose2();
            Disposable d = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (d != disposed) {
                // getAndSet decides the race: only the caller that swaps out a non-DISPOSED value
                // delivers.
                d = getAndSet(disposed);
                if (d != disposed) {
                    downstream.onSuccess(value);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            otherObserver.dispose2();
            Disposable d = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (d != disposed) {
                d = getAndSet(disposed);
                if (d != disposed) {
                    downstream.onError(error);
                    return;
                }
            }
            // Errors arriving after termination go to RxJavaPlugins.onError instead of downstream.
            RxJavaPlugins.onError(error);
        }

        @Override
        public void dispose() {
            // Disposes the source's disposable and cancels the other subscription.
            DisposableHelper.dispose(this);
            otherObserver.dispose2();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        void errorFromOther(Throwable error) {
            Disposable d = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (d != disposed) {
                d = getAndSet(disposed);
                if (d != disposed) {
                    // The source may not have called onSubscribe yet, leaving the reference null.
                    if (d != null) {
                        d.dispose();
                    }
                    downstream.onError(error);
                    return;
                }
            }
            RxJavaPlugins.onError(error);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If the parent was already terminated, setOnce disposes the incoming disposable
            // instead of storing it.
            DisposableHelper.setOnce(this, d);
        }
    }

    static final class TakeUntilOtherObserver extends AtomicReference<Subscription>
            implements FlowableSubscriber<Object> {

        final TakeUntilFlowableObserverObserver<?> parent;

        TakeUntilOtherObserver(TakeUntilFlowableObserverObserver<?> parent) {
            this.parent = parent;
        }

        public void dispose2() {
            ObjectHelper.cancel(this);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests Long.MAX_VALUE because only the first signal from other matters.
            ObjectHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            // Any first item ends the source with a CancellationException; the item's value is
            // ignored.
            if (ObjectHelper.cancel(this)) {
                parent.errorFromOther(new CancellationException());
            }
        }

        @Override
        public void onError(Throwable e) {
            parent.errorFromOther(e);
        }

        @Override
        public void onComplete() {
            // The CANCELLED check keeps completion from signalling after this subscriber was
            // already cancelled by dispose2 or onNext.
            if (get() != ObjectHelper.CANCELLED) {
                lazySet(ObjectHelper.CANCELLED);
                parent.errorFromOther(new CancellationException());
            }
        }
    }
}
