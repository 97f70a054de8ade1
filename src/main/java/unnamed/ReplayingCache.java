package unnamed;

import java.util.Map;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Data source that wraps another source and replays and caches the latest result for each argument,
 * so repeated requests for the same argument share one upstream request.
 *
 * @param <A> argument passed into the source to fetch data; used as a map key.
 * @param <T> the type of data to fetch
 */
public class ReplayingCache<A, T> implements KeyedDataSource<A, T> {
    /**
     * Every upstream request goes through this source; close() closes it before disposing the
     * cached subscriptions.
     */
    private final KeyedDataSource<A, T> source;
    /**
     * Entries are never removed, so each distinct argument keeps its replayed stream for the life
     * of this cache. Arguments must have consistent equals and hashCode.
     */
    private final Map<A, io.reactivex.Observable<T>> cache = CollectionFactory.newMap(1);
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Construct a new replaying cache with the specified underlying {@code source}.
     */
    public ReplayingCache(final KeyedDataSource<A, T> source) {
        this.source = source;
    }

    @Override
    public KeyedDataSource withLifecycle(final ViewLifecycle lifecycle,
                                         final boolean freeze) {
        return DataSourceWrappers.withLifecycle(this, lifecycle, freeze);
    }

    @Override
    public void close() {
        CloseUtils.closeQuietly(source);
        subscriptions.dispose();
    }

    @Override
    public KeyedDataSource withMapping(final KeyTransformer transformer) {
        return DataSourceWrappers.withMapping(this, transformer);
    }

    @Override
    public KeyedDataSource withReleaseCompletable(final CompletableAction onRelease) {
        return DataSourceWrappers.withReleaseCompletable(this, onRelease);
    }

    @Override
    public io.reactivex.Observable<T> fetch(final A request) {
        io.reactivex.Observable<T> result = cache.get(request);
        if (result == null) {
            // replay(1) keeps only the latest item, so later callers get that one item, not the
            // full history.
            result = source.fetch(request)
                    .replay(1)
                    .k();
            // The subscription is kept in the bag so that close() can dispose it.
            subscriptions.add(result.subscribeWith(new ForwardingObserver<T>()));
            cache.put(request, result);
        }
        return result;
    }
}
