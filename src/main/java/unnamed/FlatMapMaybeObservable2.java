/*
 * Maps each upstream item to a MaybeSource2 and forwards inner results downstream, keeping only
 * the newest inner: a new upstream item cancels the inner still pending. FlatMapMaybeSubscriber
 * holds that single inner in an AtomicReference and uses its own AtomicInteger value as a work
 * counter, so drain runs on one thread at a time however many signals call it. Inner observers
 * store their item and call drain, which emits it and clears the slot. Upstream completion ends
 * the stream only once no inner is pending, and delayErrors decides whether a collected error ends
 * it at once or waits for that point.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class FlatMapMaybeObservable2<T, R> extends io.reactivex.Observable<R> {
    final io.reactivex.Observable<T> source;

    final Function<? super T, ? extends MaybeSource2<? extends R>> mapper;

    final boolean delayErrors;

    public FlatMapMaybeObservable2(io.reactivex.Observable<T> source, Function<? super T, ? extends MaybeSource2<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        // When CallableHelper.tryMaybe returns true it has already dealt with the observer, so no
        // upstream subscription is made.
        if (!CallableHelper.tryMaybe(source, mapper, observer)) {
            source.subscribe(new FlatMapMaybeSubscriber<>(observer, mapper, delayErrors));
        }
    }

    static final class FlatMapMaybeSubscriber<T, R> extends AtomicInteger
            implements Observer<T>, Disposable {

        /**
         * Marker stored in current once the stream is shutting down; onNext never replaces it, so
         * no new inner starts after disposal, an error without delay or a mapper failure.
         */
        static final InnerMaybeObserver<Object> SENTINEL = new InnerMaybeObserver<>(null);

        final Observer<? super R> downstream;

        final Function<? super T, ? extends MaybeSource2<? extends R>> mapper;

        final boolean delayErrors;

        final AtomicThrowable2 errors;

        final AtomicReference<InnerMaybeObserver<R>> current;

        Disposable upstream;

        volatile boolean cancelled;

        volatile boolean done;

        FlatMapMaybeSubscriber(Observer<? super R> downstream,
                               Function<? super T, ? extends MaybeSource2<? extends R>> mapper,
                               boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable2();
            this.current = new AtomicReference<>();
        }

        void disposeInner() {
            // getAndSet puts the marker in place before cancelling, so an onNext racing with this
            // call sees SENTINEL in its compare-and-set loop and drops its inner.
            InnerMaybeObserver<R> observer = current.getAndSet((InnerMaybeObserver) SENTINEL);
            if (observer != null && observer != SENTINEL) {
                observer.cancel();
            }
        }

        void drain() {
            // Only the caller that moves the counter from 0 enters the loop; other callers just
            // raise it, and the loop picks up their work. Example: a second drain while one runs
            // makes the count 2; addAndGet(-1) leaves 1, one more pass runs, then addAndGet(-1)
            // gives 0 and the loop exits.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            Observer<? super R> downstream = this.downstream;

            AtomicThrowable2 errors = this.errors;
            AtomicReference<InnerMaybeObserver<R>> current = this.current;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    if (errors.get() != null && !delayErrors) {
                        downstream.onError(errors.terminate());
                        return;
                    }

                    boolean d = done;
                    InnerMaybeObserver<R> observer = current.get();
                    boolean empty = observer == null || observer == SENTINEL;

                    if (d && empty) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return ;
                    }

                    // A pending inner with no item yet, or no inner at all, leaves nothing to emit
                    // on this pass.
                    if (empty || observer.item == null) {
                        break;
                    }

                    // Clears the slot only if it still holds this inner; if onNext has already
                    // installed a newer one, that newer inner stays.
                    current.compareAndSet(observer, null);

                    downstream.onNext(observer.item);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable e2) {
            // When addThrowable refuses the error, it goes to RxJavaPlugins instead of downstream.
            if (errors.addThrowable(e2)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e2);
            }
        }

        @Override
        public void onNext(T value) {
            InnerMaybeObserver<R> has;
            InnerMaybeObserver<R> next = current.get();
            // Cancels the previous inner's source before the new item is mapped.
            if (next != null) {
                next.cancel();
            }
            MaybeSource2<? extends R> ms;
            try {
                ms = ObjectHelper2.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                // On a mapper failure the upstream is disposed and the marker is stored so no
                // later item can start an inner; the error then takes the normal onError path.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                current.getAndSet((InnerMaybeObserver) SENTINEL);
                onError(ex);
                return;
            }

            InnerMaybeObserver<R> nextInner = new InnerMaybeObserver<>(this);

            // Retries the compare-and-set until the new inner is installed, unless the marker
            // shows the stream has ended, in which case the inner is never subscribed.
            do {
                has = current.get();
                if (has == SENTINEL) {
                    return;
                }
            } while (!current.compareAndSet(has, nextInner));

            // Subscribing only after the inner is installed lets its callbacks find it in current
            // when innerComplete or innerError compare against it.
            ms.subscribe(nextInner);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        static final class InnerMaybeObserver<R> extends AtomicReference<Disposable> implements Observer<R> {
            final FlatMapMaybeSubscriber<?, R> parent;

            volatile R item;

            InnerMaybeObserver(FlatMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            void cancel() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            @Override
            public void onError(Throwable e2) {
                parent.innerError(this, e2);
            }

            @Override
            public void onNext(R value) {
                // The item is written before drain is called, and drain reads it through this
                // volatile field.
                item = value;
                parent.drain();
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }
        }

        void innerComplete(InnerMaybeObserver<R> inner) {
            // Completion of a stale inner, one already replaced or cleared, fails the compare and
            // triggers nothing.
            if (current.compareAndSet(inner, null)) {
                drain();
            }
        }

        void innerError(InnerMaybeObserver<R> inner, Throwable e2) {
            // Errors from stale inners, or arriving after termination, go to RxJavaPlugins instead of
            // downstream.
            if (current.compareAndSet(inner, null) && errors.addThrowable(e2)) {
                // Without delayErrors, the first inner error also stops the upstream and marks the
                // stream ended.
                if (!delayErrors) {
                    upstream.dispose();
                    disposeInner();
                }
                drain();
            } else {
                RxJavaPlugins.onError(e2);
            }
        }
    }
}
