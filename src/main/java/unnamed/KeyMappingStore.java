/*
 * Presents a String-keyed MultiKeyCache as one keyed by K. Keys going in are encoded with
 * keyCodec.encode, and every map coming back from getAll, loadAll or getMany has its keys decoded
 * by keyCodec.decode through resultMapper. Single-entry get, put and update return the delegate's
 * CacheEntry as is. The overloads without a scheduler hand this store to BulkOperations instead of
 * calling the delegate.
 */
package unnamed;

import java.util.Map;

public class KeyMappingStore<K, V> implements MultiKeyCache<K, V>
{
   private final MultiKeyCache<String, V> delegate;
   private final KeyCodec<K> keyCodec;
   private final Mapper4<String, K> keyParser;
   private final Mapper4<K, String> keyFormatter;
   private final ThrowingFunction<Map<String, V>, Map<K, V>> resultMapper;

   public KeyMappingStore(MultiKeyCache<String, V> delegate, KeyCodec<K> keyCodec)
   {
      this.delegate = delegate;
      this.keyCodec = keyCodec;
      this.keyParser = keyCodec::decode;
      this.keyFormatter = Object::toString;
      // The lambda reads keyParser only when invoked, after the constructor has assigned it, so
      // one mapper serves all three map-returning calls.
      this.resultMapper = map -> this.parseKeys(map);
   }

   private Map parseKeys(Map map) throws Exception
   {
      return MapChecks.transformKeys(map, this.keyParser);
   }

   @Override
   public Completion putAll(Map map)
   {
      return BulkOperations.saveMap(this, map);
   }

   @Override
   public AsyncValue put(Object key, Object value)
   {
      return BulkOperations.saveWithValue(this, key, value);
   }

   @Override
   public Completion putAll(Map<K, V> map, CacheScheduler scheduler)
   {
      // Only keys are converted before the delegate is called; values are passed as given.
      return this.delegate.putAll(MapChecks.transformKeys(map, this.keyCodec::encode), scheduler);
   }

   @Override
   public AsyncValue<Map<K, V>> getAll(CacheScheduler scheduler)
   {
      return this.delegate.getAll(scheduler).map(this.resultMapper);
   }

   @Override
   public AsyncValue getMany(Iterable entries)
   {
      return BulkOperations.saveAll(this, entries);
   }

   @Override
   public AsyncValue<Map<K, V>> loadAll(CacheScheduler scheduler)
   {
      return this.delegate.loadAll(scheduler).map(this.resultMapper);
   }

   @Override
   public AsyncValue update(Object key, ValueUpdater merger)
   {
      return BulkOperations.saveWithKey(this, key, merger);
   }

   @Override
   public AsyncValue get(Object key)
   {
      return BulkOperations.saveOne(this, key);
   }

   @Override
   public AsyncValue<CacheEntry<V>> update(K key, ValueUpdater<V, V> processor, CacheScheduler scheduler)
   {
      return this.delegate.update(this.keyCodec.encode(key), processor, scheduler);
   }

   @Override
   public AsyncValue<Map<K, V>> getMany(Iterable<K> keys, CacheScheduler scheduler)
   {
      // Keys are encoded for the delegate lookup and the returned map is decoded back, so callers
      // see K keys in both directions.
      MappedIterable formattedKeys = IterablesUtil.transform(keys, this.keyCodec::encode);
      return this.delegate.getMany(formattedKeys, scheduler).map(resultMapper);
   }

   @Override
   public CacheScheduler getScheduler()
   {
      // Reports the delegate's scheduler; this store keeps none of its own.
      return this.delegate.getScheduler();
   }

   @Override
   public AsyncValue<CacheEntry<V>> get(K key, CacheScheduler scheduler)
   {
      return this.delegate.get(this.keyCodec.encode(key), scheduler);
   }

   @Override
   public AsyncValue<CacheEntry<V>> put(K key, V value, CacheScheduler scheduler)
   {
      return this.delegate.put(this.keyCodec.encode(key), value, scheduler);
   }
}
