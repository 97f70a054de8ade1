/*
 * Maps each upstream item to a MaybeSource, subscribes to all of them at once and merges their
 * success values into one Observable in arrival order. The upstream drives FlatMapMaybeSubscriber
 * through onNext, onError and onComplete, while each MaybeInnerObserver reports back through
 * innerNext, innerComplete or innerError. These callbacks share the active counter, an error
 * collector, a composite of inner disposables and a lazily made queue. Whichever thread wins the
 * work-in-progress counter emits, directly or through drainLoop, so downstream is never called
 * concurrently. Completion comes once upstream and every inner source have finished and the queue
 * is empty.
 */
package unnamed;

import io.reactivex.ObservableSource;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class FlatMapMaybeObservable<T,R> extends UpstreamObservable<T,R> {

    final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    /**
     * When false, the first error from any source cancels the others and is delivered as soon as
     * the drain loop sees it, dropping queued values. When true, errors are collected and
     * delivered only after everything finishes.
     */
    final boolean delayErrors;

    public FlatMapMaybeObservable(ObservableSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapMaybeSubscriber<>(observer, mapper, delayErrors));
    }

    /**
     * Its own AtomicInteger value is the work-in-progress counter: only the caller that moves it
     * off 0 emits, and later callers just bump it so the emitting thread loops again.
     */
    static final class FlatMapMaybeSubscriber<T,R>
    extends AtomicInteger
    implements Observer<T>, Disposable {

        final Observer<? super R> downstream;

        final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        final boolean delayErrors;

        final CompositeDisposable disposables;

        final ErrorCollector errors;

        /**
         * Starts at 1 for the upstream, gains one per mapped item and loses one per terminated
         * source, so zero means nothing more can arrive. Two items, two successes, then upstream
         * completion go 1, 3, 2, 1, 0.
         */
        final AtomicInteger active;

        /**
         * Created only when a value must wait for another emitting thread; every check treats a
         * null queue as empty.
         */
        final AtomicReference<SpscQueue<R>> queue;

        Disposable upstream;

        volatile boolean cancelled;

        FlatMapMaybeSubscriber(Observer<? super R> downstream, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new CompositeDisposable();
            this.errors = new ErrorCollector();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        void clearQueue() {
            SpscQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }
        void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }
        void drainLoop() {
            Observer<? super R> downstream = this.downstream;
            AtomicInteger active = this.active;
            AtomicReference<SpscQueue<R>> queue = this.queue;

            // If two drain calls arrive during a pass, the counter reads 3: an empty poll
            // subtracts 1 leaving 2, the loop runs again, then subtracts 2 and exits at 0.
            int missed = 1;
            for (;;) {

                if (cancelled) {
                    clearQueue();
                    return;
                }

                if (!delayErrors) {
                    Throwable ex = errors.get();
                    if (ex != null) {
                        ex = errors.terminate();
                        clearQueue();
                        downstream.onError(ex);
                        return;
                    }
                }

                // active is read before polling because innerNext offers before decrementing, so
                // seeing zero guarantees every value is already queued.
                boolean d = active.get() == 0;
                SpscQueue<R> q = queue.get();
                Object o = q != null ? q.poll() : null;
                boolean empty = o == null;

                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    downstream.onNext((R)o);
                }
            }
        }

        /**
         * Racing inner sources may both build a queue; compareAndSet installs one and the loser
         * retries and returns the winner's.
         */
        SpscQueue<R> getOrCreateQueue() {
            for (;;) {
                SpscQueue<R> q = queue.get();
                if (q != null) {
                    return q;
                }
                q = new SpscQueue<>(io.reactivex.Observable.bufferSize());
                if (queue.compareAndSet(null, q)) {
                    return q;
                }
            }
        }

        @Override
        public void dispose() {
            // cancelled is set first so a concurrent drainLoop stops and clears the queue.
            cancelled = true;
            upstream.dispose();
            disposables.dispose();
        }

        void innerComplete(MaybeInnerObserver inner) {
            disposables.delete(inner);
            // Fast path: winning the 0-to-1 transition lets this thread check termination directly
            // without queueing.
            if (get() == 0 && compareAndSet(0, 1)) {
                boolean d = active.decrementAndGet() == 0;
                SpscQueue<R> q = queue.get();
                if (d && (q == null || q.isEmpty())) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                // Nonzero means other signals arrived while this thread held the counter, so it
                // keeps draining.
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }

            active.decrementAndGet();
            drain();
        }

        void innerError(MaybeInnerObserver inner, Throwable ex) {
            disposables.delete(inner);
            // A false result means errors have already been terminated. The error then goes to
            // RxJavaPlugins.onError instead of downstream.
            if (errors.addError(ex)) {
                // In eager mode the error cancels the upstream and all inner sources before
                // drainLoop delivers it.
                if (!delayErrors) {
                    upstream.dispose();
                    disposables.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
               RxJavaPlugins.onError(ex);
            }
        }

        void innerNext(MaybeInnerObserver inner, R value) {
            disposables.delete(inner);
            if (get() == 0 && compareAndSet(0, 1)) {

                downstream.onNext(value);

                boolean d = active.decrementAndGet() == 0;
                SpscQueue<R> q = queue.get();
                if (d && (q == null || q.isEmpty())) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }

            // Slow path: another thread is emitting, so the value is queued for it.
            SpscQueue<R> q = getOrCreateQueue();
            // The lock serialises offers from inner sources succeeding at once on different
            // threads.
            synchronized (q) {
                q.offer(value);
            }
            // Decremented only after the offer, which keeps the active-before-poll check in
            // drainLoop sound.
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable ex) {
            active.decrementAndGet();
            if (errors.addError(ex)) {
                if (!delayErrors) {
                    disposables.dispose();
                }
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onNext(T t) {
            MaybeSource<? extends R> ms;

            try {
                // A mapper failure or null result disposes the upstream and goes through onError,
                // which releases the upstream's share of active.
                ms = ObjectHelper2.requireNonNull(mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before subscribing, since a Maybe can finish synchronously inside subscribe
            // and must not drop active to zero early.
            active.getAndIncrement();

            MaybeInnerObserver inner = new MaybeInnerObserver();
            if (!cancelled && disposables.add(inner)) {
                ms.subscribe(inner);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        /**
         * Each inner observer is itself the entry in disposables, so disposing the composite
         * cancels its Maybe. setOnce keeps only the first Disposable.
         */
        final class MaybeInnerObserver
        extends AtomicReference<Disposable>
        implements MaybeObserver<R>, Disposable {


            @Override
            public void onSuccess(R r) {
                innerNext(this, r);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void onError(Throwable t) {
                innerError(this, t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
