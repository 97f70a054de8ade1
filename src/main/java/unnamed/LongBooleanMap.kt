package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The post views' shared map by post id (the posts that show the reactions tip, the tombstones let
 * through): whether a post has an entry, each post's entry as it changes, and a clear that empties it.
 */
class LongBooleanMap<K, V> {

    private val entries = HashMap<K, V>()

    private val changes = PublishSubject.create<Unit>()

    fun containsKey(key: K): Boolean = synchronized(entries) { entries.containsKey(key) }

    /** The key's entry now, then again after each change of the map. */
    fun observe(key: K): Observable<NullableOptional<V>> =
        changes.startWith(Unit).map { NullableOptional.fromNullable(synchronized(entries) { entries[key] }) }

    fun clear() {
        synchronized(entries) { entries.clear() }
        changes.onNext(Unit)
    }
}
