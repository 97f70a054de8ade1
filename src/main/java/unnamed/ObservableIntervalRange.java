/*
 * Emits consecutive Long values from start to end inclusive on a scheduler, the first after
 * initialDelay and then one per period, and then completes. Subscribing creates an
 * IntervalRangeObserver that is both the periodic task and the subscriber's disposable. The
 * scheduled handle is stored in it, so disposing the subscription cancels the timer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableIntervalRange extends io.reactivex.Observable<Long> {
    final Scheduler scheduler;
    final long start;
    final long end;
    final long initialDelay;
    final long period;
    final TimeUnit unit;

    public ObservableIntervalRange(long start, long end, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.end = end;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        ObservableIntervalRange.IntervalRangeObserver parent = new ObservableIntervalRange.IntervalRangeObserver(observer, this.start, this.end);
        observer.onSubscribe(parent);
        Scheduler scheduler = this.scheduler;
        // A trampoline scheduler runs work on the calling thread, so the worker is stored before
        // scheduling, letting even the first run find and cancel it.
        if (scheduler instanceof TrampolineScheduler) {
            Scheduler.Worker worker = scheduler.createWorker();
            parent.setResource(worker);
            worker.schedulePeriodically(parent, this.initialDelay, this.period, this.unit);
        } else {
            parent.setResource(scheduler.schedulePeriodically(parent, this.initialDelay, this.period, this.unit));
        }

    }

    /**
     * Extends AtomicReference to hold the schedule's Disposable, with DisposableHelper swapping in
     * the DISPOSED marker on dispose.
     */
    static final class IntervalRangeObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

        final Observer<? super Long> actual;
        long count;
        final long end;

        IntervalRangeObserver(Observer<? super Long> actual, long start, long end) {
            this.actual = actual;
            this.count = start;
            this.end = end;
        }

        public void setResource(Disposable resource) {
            DisposableHelper.set(this, resource);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return this.get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            if (!this.isDisposed()) {
                long current = this.count;
                this.actual.onNext(current);
                // With start 3 and end 5 it emits 3, 4 and 5, cancelling the schedule before
                // onComplete so no further tick fires. If start exceeds end, the equality never
                // holds and counting continues upward.
                if (current == this.end) {
                    DisposableHelper.dispose(this);
                    this.actual.onComplete();
                } else {
                    this.count = current + 1L;
                }

            }
        }
    }
}
