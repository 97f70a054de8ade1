/*
 * A Flowable that emits the single value 0 after a delay and then completes. On subscribe it
 * builds a TimerSubscription, hands it to the subscriber, and passes it with delay and unit to the
 * scheduler, keeping the result via setResource. When run executes, it emits only if w recorded a
 * request by then; otherwise it signals MissingBackpressureException.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;

public final class TimerObservable extends Flowable<Long> {
    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void W(Subscriber<? super Long> downstream) {
        TimerSubscription ts = new TimerSubscription(downstream);

        // The subscriber receives the subscription before the scheduler call, so a request made
        // during that handoff can already set fired before run.
        downstream.b(ts);

        ts.setResource(scheduler.d(ts, delay, unit));
    }

    static final class TimerSubscription extends AtomicReference<Disposable> implements r510, Runnable {

        final Subscriber<? super Long> downstream;

        /**
         * This is volatile because w and run may execute on different threads; run reads it once
         * to choose between emitting and signalling an error.
         */
        volatile boolean fired;

        TimerSubscription(Subscriber<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void setResource(Disposable d) {
            vae.j(this, d);
        }

        @Override
        public void w(long n) {
            if (a610.k(n)) {
                fired = true;
            }
        }

        @Override
        public void cancel() {
            vae.a(this);
        }

        // Emits the single value only if it was requested; otherwise signals missing backpressure.
        @Override
        public void run() {
            // Nothing is signalled once the held reference equals vae.DISPOSED; otherwise the
            // reference is replaced before the terminal signal.
            if (get() != vae.DISPOSED) {
                if (fired) {
                    downstream.onNext(0L);
                    lazySet(zef.INSTANCE);
                    downstream.onComplete();
                } else {
                    lazySet(zef.INSTANCE);
                    downstream.onError(new MissingBackpressureException("Can't deliver value due to lack of requests"));
                }
            }
        }
    }
}
