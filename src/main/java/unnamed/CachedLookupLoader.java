/*
 * Maps tweet ids to tweets in two stages. The source is queried with a copy of the requested keys,
 * and the key set of its result is then loaded through the status group cache. The first emission
 * of that load, or an error, becomes the answer. The remaining overrides delegate to DataSources
 * helpers with this object as the source.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import io.reactivex.Single;
import org.reactivestreams.Publisher;

public class CachedLookupLoader implements DataSource<Iterable<Long>, Map<Long, Tweet2>> {
    private final StatusGroupLoader cache;
    private final TweetLookupSource source;

    public CachedLookupLoader(TweetLookupSource source, StatusGroupLoader cache) {
        this.source = source;
        this.cache = cache;
    }

    /**
     * Only the keys of the source's map are used and its values are discarded. firstOrError turns
     * a load that ends without emitting into an error instead of an empty result.
     */
    private Publisher fetchFirst(Map map) throws Exception {
        return cache.load(map.keySet()).firstOrError();
    }

    @Override
    public SinkableObservable bindLifecycle(ViewLifecycle2 viewLifecycle2) { return DataSources.bindLifecycle(this, viewLifecycle2); }

    @Override
    public Single<Map<Long, Tweet2>> fetch(Iterable<Long> keys) {
        // Query the source first, then load the returned keys from the cache.
        return source.fetch(ActionList.copyOf(keys))
                .flatMap(map -> fetchFirst(map));
    }

    /**
     * The source is closed before the cache. If source.close throws, cache.close is not reached.
     */
    @Override
    public void close() throws IOException { source.close(); cache.close(); }

    @Override
    public DataSource map2(Transform transform) { return DataSources.map(this, transform); }

    @Override
    public DataSource3 cache(DataSource3 cache, RetentionPolicy retention) { return DataSources.cache(this, cache, retention); }

    @Override
    public DataSource writeThrough(WritableCache cache) { return DataSources.writeThrough(this, cache); }

    @Override
    public SinkableObservable filter2(Transform filter) { return DataSources.filter(this, filter); }
}
