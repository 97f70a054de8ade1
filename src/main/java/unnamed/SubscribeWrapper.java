/*
 * Completion operator that runs a second completion source after the first one finishes. The
 * observer subscribes to source; when source completes, the scheduler source is subscribed, and
 * its completion or error reaches downstream. An error from source reaches downstream directly,
 * and the scheduler is never subscribed. ParentObserver is an AtomicReference holding the current
 * upstream disposable, and it is the handle downstream receives. ForwardingObserver works on that
 * same reference, so dispose and isDisposed on the handle act on whichever stage last stored its
 * disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeWrapper extends CompletionOperation {

    public final CompletionSource source;

    public final CompletionSource scheduler;

    public SubscribeWrapper(CompletionSource source, CompletionOperation scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        final ParentObserver parent = new ParentObserver(observer, scheduler);
        source.subscribe(parent);
    }

    public static final class ParentObserver extends AtomicReference<DisposableResource>
            implements CompletionObserver, DisposableResource {

        public final CompletionObserver downstream;

        public final CompletionSource scheduler;

        public ParentObserver(CompletionObserver downstream, CompletionSource scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(DisposableResource d) {
            // downstream.onSubscribe is called only when DisposableSlots.setOnce returns true.
            // Downstream gets this observer, not the raw disposable.
            if (DisposableSlots.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            // The forwarder is given this object as its reference, so the scheduler's disposable
            // is stored in the same slot that dispose reads.
            final ForwardingObserver forwarding = new ForwardingObserver(this, downstream);
            scheduler.subscribe(forwarding);
        }

        @Override
        public final void dispose() {
            DisposableSlots.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            // Reads the current slot, which may hold either the source's or the scheduler's
            // disposable.
            return DisposableSlots.isDisposed(get());
        }
    }

    public static final class ForwardingObserver implements CompletionObserver {

        public final AtomicReference<DisposableResource> upstreamDisposable;

        public final CompletionObserver downstream;

        public ForwardingObserver(AtomicReference<DisposableResource> upstreamDisposable, CompletionObserver downstream) {
            this.upstreamDisposable = upstreamDisposable;
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(DisposableResource d) {
            // downstream.onSubscribe is not called again here, because downstream already holds
            // the ParentObserver from the first stage.
            DisposableSlots.replace(upstreamDisposable, d);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }
    }
}
