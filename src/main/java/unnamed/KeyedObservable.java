/*
 * Base observable type holding a key that is fixed at construction.
 */
package unnamed;

public abstract class KeyedObservable<K, T> extends io.reactivex.Observable<T> {
    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }
}
