/*
 * Maps each upstream item to a Single and emits only the result of the latest one: a new item
 * disposes the previous inner Single before the next is subscribed. SwitchMapSingleSubscriber
 * serialises output through a drain loop guarded by its own AtomicInteger counter. The current
 * InnerObserver sits in an AtomicReference that is null when nothing is pending and holds a shared
 * sentinel once the operator terminates. Errors gather in an ErrorCollector; without delayErrors
 * the first one ends the stream at once, and with it errors wait until upstream is done and no
 * inner result is pending.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.SingleSource;
import io.reactivex.plugins.RxJavaPlugins;

public final class SwitchMapSingleObservable<T, R> extends io.reactivex.Observable<R> {

    final io.reactivex.Observable<T> source;

    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    final boolean delayErrors;

    public SwitchMapSingleObservable(io.reactivex.Observable<T> source,
                                     Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> s) {
        // When CallableHelper.trySingle takes over the subscription it returns true and no
        // subscriber is created.
        if (!CallableHelper.trySingle(source, mapper, s)) {
            source.subscribe(new SwitchMapSingleSubscriber<>(s, mapper, delayErrors));
        }
    }

    /**
     * The inherited int counts pending drain requests; only the call that raises it from 0 runs
     * the loop.
     */
    static final class SwitchMapSingleSubscriber<T, R> extends AtomicInteger implements Observer<T>, Disposable {

        /**
         * The sentinel has no parent and is never subscribed; once inner holds it, onNext stops
         * subscribing new Singles.
         */
        static final InnerObserver<Object> empty = new InnerObserver<>(null);

        final Observer<? super R> downstream;

        final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        final boolean delayErrors;

        final ErrorCollector errors;

        /**
         * Null means no pending result; an InnerObserver is either still waiting or holds its
         * item; empty means the operator has been disposed or has failed.
         */
        final AtomicReference<InnerObserver<R>> inner;

        Disposable upstream;

        volatile boolean cancelled;

        volatile boolean done;

        SwitchMapSingleSubscriber(Observer<? super R> downstream,
                                  Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.inner = new AtomicReference<>();
        }

        @SuppressWarnings("unchecked")
        void disposeInner() {
            // The sentinel stays in place permanently, so later inner Singles are not started.
            InnerObserver<R> o = inner.getAndSet((InnerObserver<R>) (InnerObserver<?>) empty);
            if (o != null && o != empty) {
                o.disposeSelf();
            }
        }

        void drain() {
            // A concurrent caller only bumps the counter, and the running loop picks up that extra
            // pass.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            Observer<? super R> downstream = this.downstream;
            ErrorCollector errors = this.errors;
            AtomicReference<InnerObserver<R>> inner = this.inner;

            for (;;) {
                if (cancelled) {
                    return;
                }

                // Without delayErrors, any collected error ends the stream before pending items
                // are emitted.
                if ((errors.get() != null) && !delayErrors) {
                    downstream.onError(errors.terminate());
                    return;
                }

                boolean d = done;
                InnerObserver<R> current = inner.get();
                // This local 'empty' means no inner is set or only the sentinel field is held.
                boolean empty = current == null || current == SwitchMapSingleSubscriber.empty;

                // Completion waits until upstream is done and the last inner has emitted, so an
                // item that arrives after upstream completes is still delivered.
                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                if (empty || current.item == null) {
                    // The pass count is subtracted and the loop repeats if signals arrived
                    // meanwhile; for example, with missed 1 and a counter at 3, the result is 2,
                    // so the loop runs again and then subtracts 2 to reach 0 and exit.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // Clearing the reference before emitting keeps the same item from being
                    // emitted twice and lets done plus null count as finished.
                    inner.compareAndSet(current, null);
                    downstream.onNext(current.item);
                }
            }
        }

        void innerError(InnerObserver<R> sender, Throwable ex) {
            // The compareAndSet succeeds only for the current inner. Errors from a replaced inner,
            // or after termination, go to RxJavaPlugins.onError.
            if (inner.compareAndSet(sender, null) && errors.addThrowable(ex)) {
                if (!delayErrors) {
                    // In eager mode both upstream and all inner Singles are stopped before the
                    // error is delivered.
                    upstream.dispose();
                    disposeInner();
                }
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // Setting cancelled makes drain return without sending any further signal downstream.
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
        public void onError(Throwable t) {
            // addThrowable fails once errors have already been terminated, and such late errors go
            // to the plugin handler.
            if (errors.addThrowable(t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                // With delayErrors, the current inner keeps running and drain reports the error
                // after it finishes.
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            InnerObserver<R> current = inner.get();
            if (current != null) {
                // The previous inner is disposed first so that its result can no longer be
                // emitted.
                current.disposeSelf();
            }

            SingleSource<? extends R> p;

            try {
                p = ObjectHelper2.requireNotNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                // Installing the sentinel before onError makes drain see no pending inner, so the
                // stream terminates even with delayErrors and later items start no Single.
                inner.getAndSet((InnerObserver<R>) (InnerObserver<?>) empty);
                onError(ex);
                return;
            }

            InnerObserver<R> o = new InnerObserver<>(this);

            // The new observer is installed by compare-and-set and retried if inner changed
            // concurrently; if the sentinel appears first, the Single is never subscribed.
            for (;;) {
                current = inner.get();
                if (current == empty) {
                    break;
                }
                if (inner.compareAndSet(current, o)) {
                    p.subscribe(o);
                    break;
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Accepts only the first upstream Disposable, and only then is downstream told about
            // the subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        /**
         * The inherited reference holds this Single's own Disposable, so disposeSelf can cancel
         * it.
         */
        static final class InnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {

            final SwitchMapSingleSubscriber<?, R> parent;

            volatile R item;

            InnerObserver(SwitchMapSingleSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSuccess(R item) {
                // The item is stored before drain runs, so the loop sees it.
                this.item = item;
                parent.drain();
            }

            void disposeSelf() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onError(Throwable t) {
                parent.innerError(this, t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce disposes the incoming Disposable if disposeSelf already ran.
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
