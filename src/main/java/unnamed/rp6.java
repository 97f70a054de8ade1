/*
 * Completable that subscribes a new wrapper to the source f0 for each subscriber. The wrapper
 * relays subscription and terminal signals to the downstream observer and then runs the g0 action
 * after onError, onComplete or dispose. Its AtomicInteger state moves from 0 to 1 on the first of
 * these, so later ones skip the action.
 */
package unnamed;

import io.reactivex.Completable;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;

/**
 * Calls a callback function when a Completable signals onError, onComplete or disposed by the
 * downstream.
 */
public final class rp6 extends Completable {
    final kq6 f0;

    final tq g0;

    public rp6(kq6 source, tq onFinally) {
        this.f0 = source;
        this.g0 = onFinally;
    }

    @Override
    protected void H(gq6 observer) {
        f0.a(new a(observer, g0));
    }

    static final class a
            extends AtomicInteger implements gq6, Disposable {

        final gq6 f0;

        final tq g0;

        Disposable h0;

        a(gq6 observer, tq finallyAction) {
            this.f0 = observer;
            this.g0 = finallyAction;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is stored, and this wrapper handed downstream, only when vae.k
            // returns true, so downstream disposal goes through dispose() below.
            if (vae.k(this.h0, d)) {
                this.h0 = d;
                f0.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            f0.onError(e);
            a();
        }

        @Override
        public void onComplete() {
            f0.onComplete();
            a();
        }

        // Runs the callback at most once.
        void a() {
            if (compareAndSet(0, 1)) {
                try {
                    g0.run();
                } catch (Throwable ex) {
                    mvf.b(ex);
                    l0y.t(ex);
                }
            }
        }

        @Override
        public void dispose() {
            h0.dispose();
            a();
        }

        @Override
        public boolean isDisposed() {
            return h0.isDisposed();
        }
    }
}
