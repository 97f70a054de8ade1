package unnamed

import io.reactivex.disposables.Disposable

/**
 * Subscriptions kept by key: putting one under a key disposes the one that it replaces, and
 * clear disposes them all.
 */
class KeyedDisposables<K> {
    private val disposables = HashMap<K, Disposable>()

    @Synchronized
    fun put(key: K, disposable: Disposable) {
        disposables.put(key, disposable)?.dispose()
    }

    @Synchronized
    fun get(key: K): Disposable? = disposables[key]

    @Synchronized
    fun keys(): Set<K> = disposables.keys.toSet()

    @Synchronized
    fun clear() {
        disposables.values.forEach { it.dispose() }
        disposables.clear()
    }
}
