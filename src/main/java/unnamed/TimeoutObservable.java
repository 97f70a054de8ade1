/*
 * Wraps a Single so that it must succeed or fail within a time limit; otherwise it fails with
 * TimeoutException or switches to a fallback source. On subscribe it gives downstream the
 * TimeoutObserver as its disposable, schedules that observer as a timer task, then subscribes to
 * the source. The observer's own reference slot doubles as the completion flag: whichever of
 * onSuccess, onError or the timer first swaps it to DISPOSED wins, and the others do nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class TimeoutObservable<T> extends Single<T> {
    final SingleSource<T> source;
    final long timeout;
    final TimeUnit unit;
    final Scheduler scheduler;
    final SingleSource<? extends T> fallback;

    /**
     * Constructs an instance with the given source,
     * timeout duration, time unit, scheduler and fallback SingleSource.
     * @param source the source SingleSource
     * @param timeout the timeout amount
     * @param unit the time unit
     * @param scheduler the scheduler to use for waiting
     * @param fallback the fallback
     */
    public TimeoutObservable(SingleSource<T> source,
                             long timeout, TimeUnit unit, Scheduler scheduler,
                             SingleSource<? extends T> fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> downstream) {

        TimeoutObserver<T> parent = new TimeoutObserver<>(downstream, fallback, timeout, unit);

        // Downstream gets the disposable before the timer or source start, so it can cancel either
        // one.
        downstream.onSubscribe(parent);

        // The task is kept in parent.timer so that success, error and dispose can cancel it; if
        // dispose already ran, replace disposes the new task at once.
        DisposableHelper.replace(parent.timer, scheduler.scheduleDirect(parent, timeout, unit));

        // Subscribing last means a source that signals synchronously still finds the timer in
        // place to cancel.
        source.subscribe(parent);
    }

    static final class TimeoutObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Runnable, Disposable {

        final SingleObserver<? super T> downstream;

        /**
         * Holds the scheduled timeout task, apart from the upstream disposable held in this
         * AtomicReference itself.
         */
        final AtomicReference<Disposable> timer;

        /**
         * Not final because run sets it to null before subscribing to the fallback.
         */
        SingleSource<? extends T> fallback;

        final long timeout;

        final TimeUnit unit;

        /**
         * Created only when a fallback exists; it forwards straight to downstream and holds the
         * fallback's subscription so dispose can cancel it.
         */
        final FallbackObserver<T> fallbackObserver;

        TimeoutObserver(SingleObserver<? super T> actual,
                        SingleSource<? extends T> fallback, long timeout, TimeUnit unit) {
            this.downstream = actual;
            this.fallback = fallback;
            this.timeout = timeout;
            this.unit = unit;
            this.timer = new AtomicReference<>();
            if (fallback != null) {
                this.fallbackObserver = new FallbackObserver<>(actual);
            } else {
                this.fallbackObserver = null;
            }
        }

        @Override
        public void onSuccess(T t) {
            Disposable d = get();
            // Read, then compareAndSet: the value goes on only if no other terminal event or
            // dispose has set DISPOSED. For example, if the timer won, d is DISPOSED and the value
            // is dropped silently.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, DisposableHelper.DISPOSED)) {
                DisposableHelper.dispose(timer);
                downstream.onSuccess(t);
            }
        }

        @Override
        public void dispose() {
            // Disposing this reference cancels the upstream subscription and marks the observer
            // finished, so any later signal is ignored.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(timer);
            FallbackObserver<T> fallbackObserver = this.fallbackObserver;
            if (fallbackObserver != null) {
                DisposableHelper.dispose(fallbackObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            Disposable d = get();
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, DisposableHelper.DISPOSED)) {
                DisposableHelper.dispose(timer);
                downstream.onError(e);
            } else {
                // A late error that cannot go downstream is reported to RxJavaPlugins.onError
                // rather than lost.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce stores the upstream disposable; if this observer is already disposed, d is
            // disposed immediately.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void run() {
            Disposable a = get();
            // The timer claims completion the same way success and error do; if it loses the race
            // it returns with no side effects.
            if (a == DisposableHelper.DISPOSED || !compareAndSet(a, DisposableHelper.DISPOSED)) {
                return;
            }

            // a is the upstream disposable, or null if the source has not called onSubscribe yet;
            // disposing it stops the source.
            if (a != null) {
                a.dispose();
            }

            SingleSource<? extends T> f = fallback;
            if (f == null) {
                // Without a fallback, the message comes from ExceptionHelper.timeoutMessage using
                // the configured timeout and unit.
                downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit)));
            } else {
                fallback = null;

                // From here on the fallback's signals reach downstream through fallbackObserver,
                // which does no DISPOSED check.
                f.subscribe(fallbackObserver);
            }
        }

        /**
         * Plain forwarder; its AtomicReference holds only the fallback's subscription, so
         * TimeoutObserver.dispose can cancel it.
         */
        static final class FallbackObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T> {

            final SingleObserver<? super T> downstream;

            FallbackObserver(SingleObserver<? super T> actual) {
                this.downstream = actual;
            }

            @Override
            public void onSuccess(T t) {
                downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
