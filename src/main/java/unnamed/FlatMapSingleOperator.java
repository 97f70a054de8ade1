/*
 * Maps each upstream item to an inner source, runs those sources concurrently and merges their
 * results downstream in completion order while honouring backpressure. FlatMapSubscriber sits
 * between upstream and downstream: it requests up to maxConcurrency items, or unbounded, and
 * counts live sources in active. On each inner success it either emits directly, when it wins the
 * serialization counter and demand exists, or buffers into a lazily created queue. The
 * AtomicInteger it extends is a work counter that lets one thread at a time run drainLoop. Errors
 * gather in an ErrorCollector and end the stream either at once or, with delayErrors, after
 * everything finishes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Function;
import io.reactivex.SingleObserver;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class FlatMapSingleOperator<T, R> extends DelegatingObservable<T, R> {
    final boolean delayErrors;
    final Function<? super T, ? extends Publisher<? extends R>> mapper;
    final int maxConcurrency;

    public FlatMapSingleOperator(Flowable<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        source.subscribe(new FlatMapSubscriber<>(
                subscriber, mapper, delayErrors, maxConcurrency
        ));
    }


    static final class FlatMapSubscriber<T, R> extends AtomicInteger
            implements FlowableSubscriber<T>, Subscription {
        /**
         * Counts the upstream plus every inner source still running. It starts at 1 for the
         * upstream, so it reaches 0 only after the upstream has terminated and every subscribed
         * inner source has finished.
         */
        final AtomicInteger active;
        /**
         * Created on the first value that cannot be emitted directly; null means nothing has been
         * buffered yet.
         */
        final AtomicReference<SpscQueue<R>> queue;
        final boolean delayErrors;
        final CompositeDisposable disposables;
        final Subscriber<? super R> downstream;
        final ErrorCollector errors;
        final Function<? super T, ? extends Publisher<? extends R>> mapper;
        /**
         * Outstanding downstream demand, added to by request and reduced by
         * BackpressureHelper.produced as values go out.
         */
        final AtomicLong requested;
        final int maxConcurrency;
        Subscription upstream;
        /**
         * Volatile because cancel may run on a different thread from the drain loop that reads it.
         */
        volatile boolean cancelled;

        FlatMapSubscriber(Subscriber<? super R> subscriber, Function<? super T, ? extends Publisher<? extends R>> function, boolean delayErrors, int maxConcurrency) {
            this.downstream = subscriber;
            this.mapper = function;
            this.delayErrors = delayErrors;
            this.maxConcurrency = maxConcurrency;
            this.requested = new AtomicLong();
            this.disposables = new CompositeDisposable();
            this.errors = new ErrorCollector();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        void clearQueue() {
            SpscQueue<R> current = this.queue.get();
            if (current != null) {
                current.clear();
            }
        }

        @Override
        public void cancel() {
            // Sets the flag before cancelling upstream and disposing every inner observer, so a
            // running drain stops at its next check. The buffered queue is cleared by that drain,
            // not here.
            this.cancelled = true;
            this.upstream.cancel();
            this.disposables.dispose();
        }

        void drain() {
            // Only the caller that moves the counter up from 0 enters the loop; any other caller
            // just bumps it, which makes the running loop take another pass.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        void drainLoop() {
            Subscriber<? super R> downstream = this.downstream;
            AtomicInteger active = this.active;
            AtomicReference<SpscQueue<R>> queue = this.queue;
            // missed is the amount of work this pass accounts for. Subtracting it at the end and
            // getting 0 means no new signal arrived during the pass.
            int missed = 1;
            while (true) {
                long requestAmount = this.requested.get();
                long emitted = 0;
                while (true) {
                    // Emits until the demand read at the start of the pass is used up or the queue
                    // runs dry. Before each item it checks cancellation and, without delayErrors,
                    // whether any error has been collected.
                    if (emitted == requestAmount) {
                        break;
                    } else if (this.cancelled) {
                        clearQueue();
                        return;
                    } else if (!this.delayErrors && this.errors.get() != null) {
                        Throwable terminate = this.errors.terminate();
                        clearQueue();
                        downstream.onError(terminate);
                        return;
                    } else {
                        // active is read before polling. Every inner source offers its value
                        // before decrementing active, so a 0 count followed by an empty poll means
                        // no more values can ever arrive.
                        boolean done = active.get() == 0;
                        SpscQueue<R> current = queue.get();
                        Object value = current != null ? current.poll() : null;
                        boolean empty = value == null;
                        if (done && empty) {
                            Throwable terminate = this.errors.terminate();
                            if (terminate != null) {
                                downstream.onError(terminate);
                                return;
                            } else {
                                downstream.onComplete();
                                return;
                            }
                        } else if (empty) {
                            break;
                        } else {
                            downstream.onNext((R) value);
                            emitted++;
                        }
                    }
                }
                // With demand exhausted, a terminal signal can still go out without emitting, as
                // when downstream has requested 0. That covers cancellation, a pending error
                // without delayErrors, or completion once everything is done and the queue is
                // empty.
                if (emitted == requestAmount) {
                    if (this.cancelled) {
                        clearQueue();
                        return;
                    } else if (this.delayErrors || this.errors.get() == null) {
                        boolean done = active.get() == 0;
                        SpscQueue<R> current = queue.get();
                        boolean empty;
                        if (current != null) {
                            empty = current.isEmpty();
                        } else {
                            empty = true;
                        }
                        if (done && empty) {
                            Throwable terminate = this.errors.terminate();
                            if (terminate != null) {
                                downstream.onError(terminate);
                                return;
                            } else {
                                downstream.onComplete();
                                return;
                            }
                        }
                    } else {
                        Throwable terminate = this.errors.terminate();
                        clearQueue();
                        downstream.onError(terminate);
                        return;
                    }
                }
                // Charges the emitted count against requested. Under bounded concurrency each
                // emitted value frees a slot, so for example with maxConcurrency 4 and 3 emitted,
                // 3 more upstream items are requested.
                if (emitted != 0) {
                    BackpressureHelper.produced(this.requested, emitted);
                    if (this.maxConcurrency != Integer.MAX_VALUE) {
                        this.upstream.request(emitted);
                    }
                }
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /**
         * Allocates a buffer of Flowable.bufferSize() and installs it only if the slot is still
         * null. A thread that loses the compareAndSet loops, finds the winner's queue and returns
         * it, so concurrent callers share one instance.
         */
        SpscQueue<R> getOrCreateQueue() {
            SpscQueue<R> current;
            SpscQueue<R> created;
            do {
                current = this.queue.get();
                if (current == null) {
                    created = new SpscQueue<>(Flowable.bufferSize());
                } else {
                    return current;
                }
            } while (!this.queue.compareAndSet(null, created));
            return created;
        }

        /**
         * Removes the finished observer and records the error. Without delayErrors it cancels
         * upstream and disposes the other inners; with delayErrors and bounded concurrency it
         * requests one replacement item. If addThrowable returns false, the error goes to
         * RxJavaPlugins.onError instead.
         */
        void innerError(FlatMapSubscriber<T, R>.InnerObserver inner, Throwable th) {
            this.disposables.remove(inner);
            if (this.errors.addThrowable(th)) {
                if (!this.delayErrors) {
                    this.upstream.cancel();
                    this.disposables.dispose();
                } else if (this.maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.request(1);
                }
                this.active.decrementAndGet();
                drain();
                return;
            }
            RxJavaPlugins.onError(th);
        }

        void innerSuccess(FlatMapSubscriber<T, R>.InnerObserver inner, R r) {
            boolean last;
            this.disposables.remove(inner);
            // Fast path: when no drain is running, this claims the counter. last is true when this
            // was the final live source, in which case an empty queue means the stream can end
            // right after this value.
            if (get() == 0 && compareAndSet(0, 1)) {
                if (this.active.decrementAndGet() == 0) {
                    last = true;
                } else {
                    last = false;
                }
                if (this.requested.get() != 0) {
                    this.downstream.onNext(r);
                    SpscQueue<R> current = this.queue.get();
                    // When more sources remain or values are still queued, the emission is charged
                    // to demand and, under bounded concurrency, one more upstream item is
                    // requested. Otherwise this value was the very last, so the stream ends with
                    // any collected error or completes.
                    if (!last || (current != null && !current.isEmpty())) {
                        BackpressureHelper.produced(this.requested, 1);
                        if (this.maxConcurrency != Integer.MAX_VALUE) {
                            this.upstream.request(1);
                        }
                    } else {
                        Throwable terminate = this.errors.terminate();
                        if (terminate != null) {
                            this.downstream.onError(terminate);
                            return;
                        } else {
                            this.downstream.onComplete();
                            return;
                        }
                    }
                } else {
                    SpscQueue<R> pending = getOrCreateQueue();
                    // The queue is single-producer, so offers from concurrent inner sources are
                    // serialized by locking the queue itself.
                    synchronized (pending) {
                        pending.offer(r);
                    }
                }
                // Releases the claim. A non-zero result means other signals arrived during the
                // fast path, so the loop runs to handle them.
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }
            // Slow path, when a drain is running or the claim was lost. The value is buffered
            // before active is decremented, so a drain that sees active at 0 also finds this
            // value.
            SpscQueue<R> pending = getOrCreateQueue();
            synchronized (pending) {
                pending.offer(r);
            }
            this.active.decrementAndGet();
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        @Override
        public void onComplete() {
            // Drops the upstream's share of active, letting the drain complete once every inner
            // source finishes.
            this.active.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable th) {
            // Without delayErrors, all inners are disposed and the drain emits the error at its
            // next check. With delayErrors, the inners keep running and the error is reported at
            // the end.
            this.active.decrementAndGet();
            if (this.errors.addThrowable(th)) {
                if (!this.delayErrors) {
                    this.disposables.dispose();
                }
                drain();
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public void onNext(T t) {
            Publisher<? extends R> source;
            try {
                // A mapper exception or a result rejected by ObjectHelper2.requireNonNull cancels
                // upstream and goes through onError; fatal errors are rethrown by
                // Exceptions.throwIfFatal.
                source = ObjectHelper2.requireNonNull(this.mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                return;
            }
            // active goes up before subscribing, so a synchronous success cannot drive it to 0
            // early. The inner is subscribed only if not cancelled and the composite accepts it.
            this.active.getAndIncrement();
            FlatMapSubscriber<T, R>.InnerObserver inner = new InnerObserver();
            if (!this.cancelled && this.disposables.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public void onSubscribe4(Subscription subscription) {
            // ObjectHelper.validate accepts only the first subscription. Downstream receives this
            // object as its Subscription before upstream gets its first request of maxConcurrency,
            // or Long.MAX_VALUE when unbounded.
            if (ObjectHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                int concurrency = this.maxConcurrency;
                if (concurrency == Integer.MAX_VALUE) {
                    this.upstream.request(Long.MAX_VALUE);
                } else {
                    this.upstream.request(concurrency);
                }
            }
        }

        @Override
        public void request(long n) {
            // Amounts that ObjectHelper.validateRequest rejects are ignored. Valid ones are added
            // through BackpressureHelper.add, and a drain then emits any buffered values.
            if (ObjectHelper.validateRequest(n)) {
                BackpressureHelper.add(this.requested, n);
                drain();
            }
        }

        /**
         * Holds its own Disposable so the composite can cancel one inner subscription, with
         * setOnce keeping the first one set. Results are forwarded along with the observer itself
         * so the parent can remove it from the composite.
         */
        final class InnerObserver extends AtomicReference<Disposable> implements SingleObserver<R>, Disposable {

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void onError(Throwable th) {
                FlatMapSubscriber.this.innerError(this, th);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper.setOnce(this, disposable);
            }

            @Override
            public void onSuccess(R r) {
                FlatMapSubscriber.this.innerSuccess(this, r);
            }
        }
    }


}
