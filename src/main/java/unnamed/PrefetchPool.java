package unnamed;

import io.reactivex.Completable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;

/**
 * A pool that asynchronously refills itself up to its minimum size, optionally on construction and after each
 * {@link #acquire()}.
 */
public class PrefetchPool<T> implements ViewHolderPool<T> {
    private final ObjectPool<T> buffer;
    private final PoolItemFactory<T> factory;
    private final int minSize;
    /**
     * At most one refill runs at a time. startRefill sets this flag via compareAndSet, and only
     * clearRefilling resets it.
     */
    private final AtomicBoolean refilling = new AtomicBoolean(false);
    private final int timeoutMs;
    private final Scheduler scheduler;
    // Holds the pending refills so they can be cleared once destroyed
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * @param minSize       the minimum size that the pool should be refilled to
     * @param capacity      the capacity of the pool
     * @param factory       the factory to create instances
     * @param timeoutMs     the time to stay dormant between {@link #acquire()} and
     *                      reactivating the pool if it's below minimum
     * @param refillOnCreate if true then a refill is started right away
     * @param destroyed the source of onDestroyed for this object
     */
    public PrefetchPool(int minSize, int capacity, PoolItemFactory<T> factory, Scheduler scheduler, int timeoutMs, boolean refillOnCreate,
                        Completable destroyed) {
        this.scheduler = scheduler;
        this.minSize = minSize;
        this.buffer = new PoolBuilder<T>(capacity, factory).build();
        this.factory = factory;
        this.timeoutMs = timeoutMs;
        if (refillOnCreate) {
            startRefill();
        }
        // Once destroyed, clear the pending refills
        destroyed.subscribe(subscriptions::clear);
    }

    /**
     * Immediately bring pool size to minimum.
     */
    private void fillToMinimum() throws Exception {
        while (size() < minSize) {
            release(factory.create());
        }
    }

    /**
     * Allows a new refill once the current one has finished.
     */
    private void clearRefilling() throws Exception {
        this.refilling.set(false);
    }

    @Override
    public boolean release(T t) {
        return buffer.release(t);
    }

    @Override
    public T acquire() {
        T obj = buffer.acquire();
        // delay initiating a refill in case multiple elements in the batch are being processed in quick succession
        subscriptions.add(io.reactivex.Completable.timer(timeoutMs, TimeUnit.MILLISECONDS, scheduler).subscribe(this::startRefill));
        return obj;
    }

    @Override
    public int size() {
        return buffer.size();
    }

    /**
     * Starts a refill if the pool is below its minimum size and no refill is running.
     */
    public void startRefill() {
        // Size is checked before the flag, so a pool already at minimum never takes the flag.
        if (size() < minSize && this.refilling.compareAndSet(false, true)) {
            // clearRefilling is attached to this chain. It is the only place the flag returns to
            // false.
            Completable.fromAction(this::fillToMinimum)
                .doFinally(this::clearRefilling)
                .subscribeOn(scheduler)
                .subscribe(new BaseCompletableObserver());
        }
    }

}
