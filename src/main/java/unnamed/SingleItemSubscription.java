/*
 * Delivers one fixed item to a subscriber. The item is pushed on the first valid request or pulled
 * through the fused poll path. The atomic state ensures the item is handed out at most once, and
 * cancel or clear stop any later delivery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// State: 0 = item not yet emitted, 1 = emitted or cleared, 2 = cancelled.
public final class SingleItemSubscription<T> extends AtomicInteger implements FusedSubscription<T> {
    final Subscriber<? super T> subscriber;
    final T item;

    public SingleItemSubscription(Subscriber<? super T> subscriber, T item) {
        this.subscriber = subscriber;
        this.item = item;
    }

    @Override // unnamed.Subscription
    public void request(long j) {
        // Only the first valid request wins the 0-to-1 swap, even if requests race. Every later
        // request does nothing.
        if (ObjectHelper.validate(j) && compareAndSet(0, 1)) {
            Subscriber<? super T> subscriber = this.subscriber;
            subscriber.onNext(this.item);
            // If cancel ran during onNext, the state is 2 and onComplete is skipped.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override // unnamed.Subscription
    public void cancel() {
        lazySet(2);
    }

    @Override // unnamed.FusedSubscription
    public int requestFusion(int i) {
        // Only mode bit 1 is granted. For example, asking for 3 returns 1, and asking for 2
        // returns 0.
        return i & 1;
    }

    @Override // unnamed.FusedSubscription
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override // unnamed.FusedSubscription
    public T poll() {
        // The first poll returns the item. Any later poll, or a poll after clear or cancel,
        // returns null.
        if (get() == 0) {
            lazySet(1);
            return (T) this.item;
        }
        return null;
    }

    @Override // unnamed.FusedSubscription
    public boolean isEmpty() {
        // Reports empty once the item has been taken or cleared, or after cancel.
        return get() != 0;
    }

    @Override // unnamed.FusedSubscription
    public void clear() {
        lazySet(1);
    }
}
