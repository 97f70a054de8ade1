/*
 * Reads and writes CacheItem values in a string-keyed cache made by the factory, and ties each
 * pending write to the stop action's completion.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class ItemCache2 {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MultiKeyCache<String, CacheItem> cache;

    public ItemCache2(CacheFactory cacheFactory, Cache2<String, CacheItem> cacher, CompletableAction stopAction) {
        cache = cacheFactory.createCache(cacher);
        stopAction.onCompleteRun(disposables::dispose);
    }

    public Single<NullableOptional<CacheItem>> getCachedItem(String key) {
        return cache.get(key);
    }

    public void cacheItem(CacheItem item) {
        // The Disposable from the put joins the composite, so it is disposed when stopAction
        // completes, or at once if the composite was already disposed.
        disposables.add(cache.put(item.key, item).V());
    }
}
