/*
 * Re-delivers the upstream's terminal signal on a given scheduler. onSuccess, onComplete and
 * onError store the value or error, if any, and schedule run, which then signals the downstream
 * observer. In run an error wins over a stored value, and when neither is present the downstream
 * gets onComplete. The observer itself holds the current Disposable, either the upstream
 * subscription or the scheduled task, so one dispose call cancels whichever is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class LastValueObservable<T> extends UpstreamOperator<T, T> {
    final Scheduler scheduler;

    public LastValueObservable(ValueSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LastValueObserver<>(observer, this.scheduler));
    }

    /**
     * Extending AtomicReference<Disposable> stores the active Disposable without a separate field;
     * DisposableHelper.replace swaps in the scheduled task without disposing the upstream handle
     * it replaces.
     */
    static final class LastValueObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {
        final Scheduler scheduler;
        T lastValue;
        Throwable error;
        final Observer<? super T> downstream;

        LastValueObserver(Observer<? super T> actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSuccess(T value) {
            this.lastValue = value;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) this.get());
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable. The downstream receives this
            // wrapper, so its dispose reaches whatever Disposable is stored at that time.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            Throwable ex = this.error;
            // Each field is cleared before signalling, so a later run does not deliver the same
            // error or value again.
            if (ex != null) {
                this.error = null;
                this.downstream.onError(ex);
            } else {
                T v = this.lastValue;
                if (v != null) {
                    this.lastValue = null;
                    this.downstream.onSuccess(v);
                } else {
                    this.downstream.onComplete();
                }
            }
        }
    }
}
