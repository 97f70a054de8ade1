/*
 * Abstract Flowable subscriber that can be disposed. It keeps its single upstream Subscription in
 * an atomic reference and requests an unbounded amount once subscribed. It reports itself as
 * disposed when that reference holds the CANCELLED marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    @Override
    public final void onSubscribe(Subscription subscription) {
        // A second onSubscribe makes setOnce fail, so no extra request is made.
        if (EndConsumerHelper.setOnce(this.subscription, subscription, getClass())) {
            requestMax();
        }
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    protected void requestMax() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
