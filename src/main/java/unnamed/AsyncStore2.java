/*
 * Abstract, deprecated key-value store whose subclasses supply synchronous get and put. putAsync
 * runs put on the subscribe scheduler and delivers the written key on the observe scheduler.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

@Deprecated
public abstract class AsyncStore2<K, V> {
    public final Scheduler subscribeScheduler;
    public final Scheduler observeScheduler;

    /**
     * @param subscribeScheduler scheduler the asynchronous put runs on
     * @param observeScheduler scheduler the result of the asynchronous put is observed on
     */
    public AsyncStore2(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public abstract V get(K key);

    public abstract void put(K key, V value);

    /**
     * Emits the key once, calls put on subscribeScheduler, then hands the key to a new
     * ForwardingObserver on observeScheduler. The returned Disposable is that observer, because
     * subscribeWith returns the observer it was given.
     */
    public Disposable putAsync(K key, V value) {
        return io.reactivex.Observable.just(key)
                .subscribeOn(subscribeScheduler)
                .map(key2 -> putAndReturn(value, key2))
                .observeOn(observeScheduler)
                .subscribeWith(new ForwardingObserver<>());
    }

    /**
     * Casts back to the store's types, writes, and returns the key so the stream emits it.
     */
    private Object putAndReturn(Object value, Object key) throws Exception {
        put((K) key, (V) value);
        return key;
    }
}
