package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.Map;

/**
 * Calls {@link BulkCache} write methods with the cache's default write options.
 *
 * @param <K> the type of the key of a cache entry pair
 * @param <V> the type of the value of a cache entry pair
 */
public final class BulkOperations<K, V> {

  /**
   * Each call fetches the cache's default write options anew rather than holding them.
   */
  public static Single saveAll(BulkCache cache, Iterable iterable) {
    return cache.saveAll(iterable, cache.defaultWriteOptions());
  }

  public static Single save(BulkCache cache, Object value) {
    return cache.save(value, cache.defaultWriteOptions());
  }

  public static Single saveWith(BulkCache cache, Object value, KeySelector keySelector) {
    return cache.saveWith(value, keySelector, cache.defaultWriteOptions());
  }

  /**
   * Unlike the other methods, a map save yields a Completable rather than a Single.
   */
  public static Completable saveMap(BulkCache cache, Map map) {
    return cache.saveMap(map, cache.defaultWriteOptions());
  }

  public static Single saveEntry(BulkCache cache, Object key, Object value) {
    return cache.saveEntry(key, value, cache.defaultWriteOptions());
  }
}
