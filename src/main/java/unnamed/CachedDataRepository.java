/*
 * Fetches items by key from a source and keeps each emitted batch twice: in an in-memory map and
 * in an evictor keyed the same way. fetchAll is the entry point: every list the source emits
 * passes through persistConsumer before it reaches subscribers, and getItemObservable narrows it
 * to a single key. getItem reads only the in-memory map, so it sees only keys from an earlier
 * fetch. Closing is tied to the completable passed in, and close shuts the source, store and
 * writer.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Repository that fetches items from a source, keeps them in memory and hands them to storage.
 */
public class CachedDataRepository implements DataRepository {
    /**
     * Concurrent map keyed by item.key; a later item with the same key replaces the earlier one,
     * and entries are never removed here.
     */
    private final Map<String, CachedItem> cache;
    private final CacheSource source;
    private final CacheStore store;
    private final CacheWriter writer;
    private final CacheEvictor evictor;

    CachedDataRepository(CacheSource source,
            CacheStore store,
            CacheWriter writer,
            CacheEvictor evictor,
            CompletableAction completable) {
        this.cache = new ConcurrentHashMap<>();
        this.source = source;
        this.store = store;
        this.writer = writer;
        this.evictor = evictor;

        // Registers closing for when the completable completes, so the owner of that action
        // controls this repository's lifetime.
        completable.onCompleteRun(this::closeRepository);
    }

    public static CachedDataRepository create(CacheSource source,
            CacheStore store,
            DatabaseHelper2 helper,
            CompletableAction completable) {

        SchemaResult schemaResult = helper.getSchemaResult();
        // A single config is built and shared by both the writer and the evictor below, so both
        // use the same serializer, table and columns.
        StoreConfig config = new StoreConfig(
                CachedItem.SERIALIZER,
                schemaResult.getTable(StoredItem.class).build(),
                schemaResult.build(StoredItem.Column.class));

        return new CachedDataRepository(
                source,
                store,
                new CacheWriter(config),
                new CacheEvictor(config),
                completable);
    }

    private void closeRepository() throws Exception {
        IoUtils.closeQuietly(this);
    }

    /**
     * The memory map is filled first, then the evictor; if caching throws, the evictor is not
     * updated for that batch.
     */
    private void persistAll(List<CachedItem> items) throws Exception {
        cacheConsumer().accept(items);
        storeConsumer().accept(items);
    }

    private void storeAll(List<CachedItem> items) throws Exception {
        for (CachedItem item : items) {
            evictor.put(item.key, item);
        }
    }

    private void cacheAll(List<CachedItem> items) throws Exception {
        for (CachedItem item : items) {
            cache.put(item.key, item);
        }
    }

    private ThrowingConsumer2<List<CachedItem>> persistConsumer() {
        return items -> persistAll(items);
    }

    private ThrowingConsumer2<List<CachedItem>> storeConsumer() {
        return items -> storeAll(items);
    }

    private ThrowingConsumer2<List<CachedItem>> cacheConsumer() {
        return items -> cacheAll(items);
    }

    @Override
    public io.reactivex.Observable<CachedItem> getItemObservable(String key) {
        // Wraps the key in a one-element list, drops null results, then maps each remaining result
        // with MapChecks::extractValue.
        return fetchAll(ActionList.listOf(key)).filter(RxPredicates.nonNull()).map(MapChecks::extractValue);
    }

    @Override
    public void close() {
        source.close();
        store.close();
        writer.close();
    }

    public io.reactivex.Observable<List<CachedItem>> fetchAll(List<String> keys) {
        return source.fetch(keys).doOnNext(persistConsumer());
    }

    @Override
    public CachedItem getItem(String key) {
        // Returns null for a key that no fetch has yet emitted.
        return cache.get(key);
    }
}
