/*
 * A reactive key-value cache contract in which reads, writes and updates return RxJava Singles or
 * Completables. Each operation has an overload that takes a WorkScheduler, and the scheduler
 * accessor exposes one as well.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.Map;

public interface MultiKeyCache<K, V> {

    Single<NullableOptional<V>> get(K key);

    Single<NullableOptional<V>> get(K key, WorkScheduler scheduler);

    Single<Map<K, V>> getAll(Iterable<K> keys);

    Single<Map<K, V>> getAll(Iterable<K> keys, WorkScheduler scheduler);

    Single<Map<K, V>> getAll(WorkScheduler scheduler);

    Single<NullableOptional<V>> put(K key, V value);

    Single<NullableOptional<V>> put(K key, V value, WorkScheduler scheduler);

    Completable putAll(Map<K, V> entries);

    Completable putAll(Map<K, V> entries, WorkScheduler scheduler);

    /**
     * Takes a mapper from the current value to its replacement, and the result arrives wrapped in
     * a NullableOptional.
     */
    Single<NullableOptional<V>> update(K key, ValueMapper<V, V> updater);

    Single<NullableOptional<V>> update(
            K key, ValueMapper<V, V> updater, WorkScheduler scheduler);

    Single<Map<K, V>> snapshot(WorkScheduler scheduler);

    class KeyBox<K, V> {
        public final K key;

        public KeyBox(final K key) {
            this.key = key;
        }
    }

    class KeyedEntry<K, V> {

        public final K key;
        public final V value;

        KeyedEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Copies the key and value out of a Map.Entry into a pair with final fields.
         */
        static <K, V> KeyedEntry<K, V> fromEntry(Map.Entry<K, V> entry) {
            return new KeyedEntry<>(entry.getKey(), entry.getValue());
        }
    }

    WorkScheduler scheduler();
}
