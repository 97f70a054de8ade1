/*
 * Maybe that emits the source item at zero-based index count and then cancels the source,
 * completes empty if the source ends first, and passes errors on. Its subscriber requests every
 * item up front and counts and drops the earlier ones. The same source and index can also be had
 * as a Flowable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class TakeObservable<T> extends Maybe<T> implements SourceFuseable<T> {
    final Flowable<T> source;
    final long count;

    public TakeObservable(final Flowable<T> source, final long count) {
        this.source = source;
        this.count = count;
    }

    @Override
    protected void subscribeActual(final SingleValueObserver<? super T> o) {
        // Each subscription gets its own TakeSubscriber, so the count is kept per subscriber.
        this.source.subscribe(new TakeSubscriber<T>(o, this.count));
    }

    @Override
    public Flowable<T> cache() {
        // Wraps the same source and index in ElementAtFlow and passes it through
        // RxJavaPlugins.onAssembly.
        return RxJavaPlugins.onAssembly(new ElementAtFlow<>(this.source, this.count, null, false));
    }

    static final class TakeSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        final SingleValueObserver<? super T> downstream;
        final long limit;
        long received;
        Subscription upstream;
        boolean done;

        TakeSubscriber(final SingleValueObserver<? super T> actual, final long limit) {
            this.downstream = actual;
            this.limit = limit;
        }

        @Override
        public void onSubscribe(final Subscription s) {
            // Only a subscription accepted by SubscriptionStates.validate is stored and announced
            // downstream.
            if (SubscriptionStates.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Requests an unbounded number of items, because the wanted one may be far ahead
                // and those before it are only counted.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            // Marking CANCELLED after cancelling is what isDisposed tests.
            this.upstream.cancel();
            this.upstream = SubscriptionStates.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionStates.CANCELLED;
        }

        @Override
        public void onNext(final T t) {
            if (this.done) {
                return;
            }
            final long received = this.received;
            // For limit 2: items a and b raise received to 1 and 2, then item c finds received
            // equal to 2 and is emitted, so the emitted index equals limit.
            if (received == this.limit) {
                // done is set before cancelling so any later item is ignored and a later error
                // goes to RxJavaPlugins.
                this.done = true;
                this.upstream.cancel();
                this.upstream = SubscriptionStates.CANCELLED;
                this.downstream.onNext2(t);
            }
            else {
                this.received = received + 1L;
            }
        }

        @Override
        public void onError(final Throwable t) {
            // Errors after done go to RxJavaPlugins.onError, keeping the downstream to one
            // terminal signal.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionStates.CANCELLED;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.upstream = SubscriptionStates.CANCELLED;
            // Completion after the item was emitted is dropped; otherwise the Maybe completes
            // empty.
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
