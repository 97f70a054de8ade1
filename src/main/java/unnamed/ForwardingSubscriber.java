/*
 * Base for a subscriber that sits between an upstream subscription and a downstream Subscriber.
 * Cancel, clear, isEmpty and w are forwarded upstream, and the done flag lets at most one terminal
 * event reach downstream. If the upstream subscription is also a d0u, it is kept as
 * queueSubscription so that subclasses can negotiate fusion through requestFusion, and offer
 * always throws. Subclasses may override shouldStart to keep this subscriber from being handed
 * downstream, and onStart runs right after it is handed over.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public abstract class ForwardingSubscriber<T, R> implements yah<T>,
        d0u<R> {
    protected final Subscriber<? super R> downstream;
    protected d0u<T> queueSubscription;
    protected boolean done;
    protected int sourceMode;
    protected RxSubscription upstream;

    public ForwardingSubscriber(Subscriber<? super R> actual) {
        this.downstream = actual;
    }

    // Hook run right after the downstream has been subscribed.
    protected void onStart() {

    }

    @Override
    public final void b(RxSubscription subscription) {
        // The subscription is stored and passed on only when a610.n returns true for the current
        // and incoming values.
        if (a610.n(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof d0u) {
                // clear and isEmpty depend on this assignment, because queueSubscription otherwise
                // stays null.
                this.queueSubscription = (d0u<T>) subscription;
            }

            if (shouldStart()) {
                downstream.b(this);
                onStart();
            }
        }
    }

    protected boolean shouldStart() {
        return true;
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void clear() {
        this.queueSubscription.clear();
    }

    protected final void failWith(Throwable ex) {
        mvf.b(ex);
        this.upstream.cancel();
        onError(ex);
    }

    protected final int requestFusion(int requestedMode) {
        FusionQueue qs = this.queueSubscription;
        // A mode with bit 4 set is refused without asking upstream, so requestFusion(6) returns 0,
        // and sourceMode changes only when upstream answers with a nonzero mode.
        if (qs != null && (requestedMode & 4) == 0) {
            int m = qs.requestMode(requestedMode);
            if (m != 0) {
                this.sourceMode = m;
            }

            return m;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // done makes terminal events one-shot. A later error goes to RxJavaPlugins.onError instead of
        // downstream.
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable ex) {
        if (this.done) {
            RxJavaPlugins.onError(ex);
        } else {
            this.done = true;
            this.downstream.onError(ex);
        }
    }

    @Override
    public void w(long n) {
        upstream.w(n);
    }
}
