/*
 * DataSource whose mapAndExecute runs TweetProcessors.process on a Tweet with the held
 * TweetDatabase and UriNotifier. The remaining operations (lifecycle binding, filter, cache, map,
 * write-through, close) delegate to static helpers, with this adapter as the source.
 */
package unnamed;

import java.io.IOException;

public final class ProcessorChainAdapter implements DataSource {

    public final TweetDatabase tweetDao;
    public final UriNotifier notifier;

    public ProcessorChainAdapter(TweetDatabase tweetDao, UriNotifier notifier) {
        this.tweetDao = tweetDao;
        this.notifier = notifier;
    }

    @Override
    public final AsyncResult mapAndExecute(Object obj) {
        // The argument is cast to Tweet, so any other object type throws ClassCastException.
        return TweetProcessors.process(this.tweetDao, this.notifier, (Tweet) obj);
    }

    @Override
    public SinkableObservable bindLifecycle(ViewLifecycle lifecycle) {
        return DataSources.bindLifecycle(this, lifecycle);
    }

    @Override
    public void close() throws IOException {
        EmptyWriter.writeTo(this);
    }

    @Override
    public DataSource filter(ItemMapper mapper) {
        return DataSources.filter(this, mapper);
    }

    @Override
    public CachedDataSource cache(CachedDataSource cached, CacheErrorStrategy errorStrategy) {
        return DataSources.cache(this, cached, errorStrategy);
    }

    @Override
    public SinkableObservable map(ItemMapper mapper) {
        return DataSources.map(this, mapper);
    }

    @Override
    public DataSource writeThrough(WriteTarget with) {
        return DataSources.writeThrough(this, with);
    }
}
