/*
 * Observable that acquires a resource for each subscriber, builds the source from it, and releases
 * it at most once when the sequence ends or is disposed. subscribeActual calls the supplier, then
 * the factory, then subscribes a UsingObserver, which relays events and owns the release. In eager
 * mode the release happens before downstream sees onError or onComplete; otherwise it happens
 * after.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableUsing<T, D> extends Observable<T> {

    final Callable<? extends D> resourceSupplier;
    final ThrowingFunction<? super D, ? extends ObservableSource<? extends T>> observableFactory;
    final ThrowingConsumer2<? super D> disposer;
    final boolean eager;

    public ObservableUsing(Callable<? extends D> resourceSupplier,
                           ThrowingFunction<? super D, ? extends ObservableSource<? extends T>> sourceSupplier,
                           ThrowingConsumer2<? super D> resourceDisposer,
                           boolean eager) {
        this.resourceSupplier = resourceSupplier;
        this.observableFactory = sourceSupplier;
        this.disposer = resourceDisposer;
        this.eager = eager;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        D resource;

        // A supplier failure ends here: no resource exists yet, so nothing is released and the
        // observer only gets the error.
        try {
            resource = resourceSupplier.call();
        } catch (Throwable ex) {
            Exceptions2.reportError(ex);
            EmptyDisposable2.error(ex, observer);
            return;
        }

        ObservableSource<? extends T> source;

        // A factory exception, or a null rejected by ObjectHelper2.requireNonNull, lands in the
        // catch below, which must release the resource already acquired before erroring.
        try {
            source = ObjectHelper2.requireNonNull(observableFactory.apply(resource), "The sourceSupplier returned a null ObservableSource");
        } catch (Throwable ex) {
            Exceptions2.reportError(ex);
            try {
                disposer.accept(resource);
            } catch (Throwable exc) {
                Exceptions2.reportError(exc);

                // When the release fails too, both errors reach the observer together; for
                // example, factory error A and disposer error B arrive as CompositeException(A,
                // B).
                EmptyDisposable2.error(new CompositeException(ex, exc), observer);
                return;
            }
            EmptyDisposable2.error(ex, observer);
            return;
        }

        source.subscribe(new UsingObserver<T, D>(observer, resource, disposer, eager));
    }

    /**
     * The inherited boolean flips from false to true when the resource is released. Because of
     * compareAndSet, whichever of dispose, onError or onComplete comes first runs the disposer,
     * and the others skip it.
     */
    static final class UsingObserver<T, D>
            extends AtomicBoolean
            implements Observer<T>, Disposable2 {

        final Observer<? super T> downstream;
        final D resource;
        final ThrowingConsumer2<? super D> disposer;
        final boolean eager;

        Disposable2 upstream;

        UsingObserver(Observer<? super T> actual, D resource, ThrowingConsumer2<? super D> disposer, boolean eager) {
            this.downstream = actual;
            this.resource = resource;
            this.disposer = disposer;
            this.eager = eager;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Downstream receives this wrapper, not upstream, so a downstream dispose goes through
            // dispose() and releases the resource.
            if (DisposableHelper2.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Eager mode releases first and folds a release failure into the error, then cuts
            // upstream and signals; later paths find the flag already set.
            if (eager) {
                if (compareAndSet(false, true)) {
                    try {
                        disposer.accept(resource);
                    } catch (Throwable ex) {
                        Exceptions2.reportError(ex);
                        t = new CompositeException(t, ex);
                    }
                }

                upstream.dispose();
                downstream.onError(t);
            } else {
                // Lazy mode tells downstream first, so a release failure can only go to
                // RxJavaPlugins.onError inside disposeResource.
                downstream.onError(t);

                upstream.dispose();
                disposeResource();
            }
        }

        @Override
        public void onComplete() {
            if (eager) {
                if (compareAndSet(false, true)) {
                    try {
                        disposer.accept(resource);
                    } catch (Throwable ex) {
                        Exceptions2.reportError(ex);
                        // In eager mode a failed release turns completion into an error, and
                        // onComplete is never sent.
                        downstream.onError(ex);
                        return;
                    }
                }
                upstream.dispose();
                downstream.onComplete();
            } else {
                downstream.onComplete();
                upstream.dispose();
                disposeResource();
            }
        }

        @Override
        public void dispose() {
            disposeResource();
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reports true once the resource is released, which dispose() does before it disposes
            // upstream.
            return get();
        }

        void disposeResource() {
            if (compareAndSet(false, true)) {
                try {
                    disposer.accept(resource);
                } catch (Throwable e) {
                    Exceptions2.reportError(e);
                    RxJavaPlugins.onError(e);
                }
            }
        }
    }
}
