/*
 * Flowable operator that resubscribes to its source after an error while a retry budget remains
 * and a predicate accepts the error, passing items and completion downstream. One
 * SubscriptionSwitcher is given to the downstream once and takes each new upstream subscription,
 * and an atomic work counter keeps resubscription to one loop at a time. Items emitted before an
 * error are reported to the switcher before the next subscription.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

public final class RetryPredicateObservable<T> extends DelegatingObservable<T, T> {

    final Predicate3<? super Throwable> predicate;
    /**
     * Number of retries allowed; Long.MAX_VALUE means unlimited, since onError then leaves the
     * budget unchanged.
     */
    final long count;

    public RetryPredicateObservable(final Flowable<T> source, final long count, final Predicate3<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
        this.count = count;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> o) {
        // The switcher reaches the downstream before any upstream subscription, and cancelling it
        // ends the drain loop.
        final SubscriptionSwitcher parent = new SubscriptionSwitcher(false);
        o.onSubscribe(parent);
        final RetryPredicateSubscriber<T> retrySubscriber = new RetryPredicateSubscriber<T>(o, this.count, this.predicate, parent, this.source);
        // drain makes the first subscription to the source; later ones come from onError.
        retrySubscriber.drain();

    }

    static final class RetryPredicateSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {
        final Subscriber<? super T> downstream;
        final SubscriptionSwitcher arbiter;
        final UpstreamSource<? extends T> source;
        final Predicate3<? super Throwable> predicate;
        /**
         * remaining falls only in onError; produced counts items delivered since the last drain
         * pass.
         */
        long remaining;
        long produced;

        RetryPredicateSubscriber(final Subscriber<? super T> actual, final long count, final Predicate3<? super Throwable> predicate, final SubscriptionSwitcher arbiter, final UpstreamSource<? extends T> source) {
            this.downstream = actual;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(final Subscription s) {
            this.arbiter.setSubscription(s);
        }

        @Override
        public void onNext(final T t) {
            ++this.produced;
            this.downstream.onNext(t);
        }

        @Override
        public void onError(final Throwable t) {
            final long r = this.remaining;
            // With count 2: the first error sees r=2 and retries, the second sees r=1 and retries,
            // the third sees r=0 and goes downstream, so count is the number of retries.
            if (r != Long.MAX_VALUE) {
                this.remaining = r - 1L;
            }
            if (r == 0L) {
                this.downstream.onError(t);
            }
            else {
                boolean b;
                try {
                    // If the predicate throws, FatalErrors.throwIfFatal is given the throwable
                    // first, then both errors are sent downstream together as a
                    // CompositeException.
                    b = this.predicate.test(t);
                }
                catch (Throwable t2) {
                    FatalErrors.throwIfFatal(t2);
                    this.downstream.onError(new CompositeException(t, t2));
                    return;
                }
                if (!b) {
                    this.downstream.onError(t);
                    return;
                }
                this.drain();
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        void drain() {
            // Only the call that moves the counter from 0 runs the loop; a call made while it
            // runs, such as an error raised synchronously inside subscribe, just raises the
            // counter, and the loop runs again instead of recursing.
            if (this.getAndIncrement() == 0) {
                int missed = 1;
                while (!this.arbiter.isCancelled()) {
                    final long p = this.produced;
                    // Items already delivered are reported to the switcher and the count reset
                    // before resubscribing.
                    if (p != 0L) {
                        this.produced = 0L;
                        this.arbiter.produced(p);
                    }
                    this.source.subscribe(this);
                    // Subtracts the passes handled; a nonzero result means another drain was asked
                    // for meanwhile, so the loop goes round again.
                    missed = this.addAndGet(-missed);
                    if (missed != 0) {
                        continue;
                    }
                    break;
                }
            }
        }
    }
}
