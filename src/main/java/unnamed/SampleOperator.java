/*
 * Samples a Flowable on a timer: each upstream value overwrites one slot, and a periodic task
 * hands the latest slot value downstream and clears it. emitLast picks the subclass that decides
 * what happens to a pending value on completion. Upstream is requested unbounded while downstream
 * demand is counted separately, and a sample with no outstanding demand cancels the stream and
 * signals MissingBackpressureException.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;

public final class SampleOperator<T> extends DelegatingObservable<T, T> {

    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;
    final boolean emitLast;

    public SampleOperator(Flowable<T> source, long delay, TimeUnit unit, Scheduler scheduler,
                          boolean emitLast) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Serialized because timer ticks and upstream completion or error can call downstream from
        // different threads.
        SerializedSubscriber2<T> serial = new SerializedSubscriber2<T>(s);
        if (emitLast) {
            source.subscribe(new WipSampler<T>(serial, delay, unit, scheduler));
        } else {
            source.subscribe(new SimpleSampler<T>(serial, delay, unit, scheduler));
        }
    }

    /**
     * A subclass of {@link SampleSubscriber} used when {@code emitLast = true}.
     * <p>This subscriber uses a "Work-In-Progress" counter so that the last pending value is
     * emitted before completion.
     *
     * @param <T> the subscriber's value type
     */
    static final class WipSampler<T> extends SampleSubscriber<T> {
        /**
         * Starts at 1 for the pending completion and a tick raises it to 2 while draining;
         * whichever of tick or completion brings it to 0 calls onComplete, so completion waits for
         * a running tick.
         */
        final AtomicInteger wip;

        WipSampler(Subscriber<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler) {
            super(downstream, period, unit, scheduler);
            this.wip = new AtomicInteger(1);
        }

        @Override
        void emit() {

            drain();

            if (wip.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }

        @Override
        public void run() {
            // Only the 1 to 2 step drains; after completion the count is 0, so a late tick reaches
            // 1 and does nothing.
            if (wip.incrementAndGet() == 2) {
                drain();

                if (wip.decrementAndGet() == 0) {
                    downstream.onComplete();
                }
            }
        }
    }

    /**
     * A subclass of {@link SampleSubscriber} used when {@code emitLast = false}.
     *
     * @param <T> the subscriber's value type
     */
    static final class SimpleSampler<T> extends SampleSubscriber<T> {

        SimpleSampler(Subscriber<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler) {
            super(downstream, period, unit, scheduler);
        }

        @Override
        void emit() {
            // Any pending value is dropped; only completion is forwarded.
            downstream.onComplete();
        }

        @Override
        public void run() {
            drain();
        }
    }

    /**
     * Base class for subscribers that periodically emit the latest upstream value.
     *
     * @param <T> the subscriber's value type
     */
    abstract static class SampleSubscriber<T> extends AtomicReference<T> implements FlowableSubscriber<T>, Subscription, Runnable {

        final Subscriber<? super T> downstream;
        final long period;
        final TimeUnit unit;
        final Scheduler scheduler;

        /**
         * Downstream demand, raised by request and lowered by one per emitted sample.
         */
        final AtomicLong requested;
        final DisposableRef timerDisposable;

        Subscription s;

        SampleSubscriber(Subscriber<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler) {
            this.requested = new AtomicLong();
            this.timerDisposable = new DisposableRef();
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.s, s)) {
                this.s = s;
                // Downstream gets this as its subscription before the timer starts, so its
                // requests can land before the first tick.
                downstream.onSubscribe(this);
                DisposableRef d = timerDisposable;

                Scheduler sch = scheduler;
                long delay = period;

                // Initial delay and period are both the configured period, e.g. 100 ms gives ticks
                // at 100, 200, 300 ms; the disposable lets completion, error or cancel stop the
                // timer.
                d.replace(sch.schedulePeriodicallyDirect(this, delay, delay, unit));
                // Upstream is asked for everything; the timer, not request counting, limits what
                // goes downstream.
                s.request(Long.MAX_VALUE);
            }
        }

        void disposeTimer() {
            DisposableHelper.dispose(timerDisposable);
        }

        @Override
        public void onNext(T t) {
            // Only the latest value is kept; an unsampled earlier value is overwritten.
            lazySet(t);
        }

        @Override
        public void onError(Throwable t) {
            // The error is forwarded at once and any pending value is not emitted.
            disposeTimer();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            disposeTimer();
            emit();
        }

        abstract void emit();

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Backpressure.addRequest(requested, n);
            }
        }

        @Override
        public void cancel() {
            disposeTimer();
            s.cancel();
        }

        void drain() {
            // getAndSet(null) takes each stored value at most once, so a tick with no new value
            // sends nothing.
            T value = getAndSet(null);

            if (value != null) {
                // With zero demand the value is not buffered; the stream is cancelled and fails
                // instead.
                if (requested.get() != 0L) {
                    downstream.onNext(value);
                    Backpressure.produce(requested, 1);
                } else {
                    cancel();

                    downstream.onError(new MissingBackpressureException("Couldn't emit value due to lack of requests!"));
                }
            }
        }
    }
}
