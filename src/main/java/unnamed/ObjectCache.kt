/*
 * Keeps suggestion results keyed by their SuggestionQuery and serves them through load. Inserts
 * store each item under its queryToken, and sink, map and close calls are handed to
 * QueryFilterDataSources or EmptyWriter.
 */
package unnamed

/**
 * Simple cache datasource.
 */
public class ObjectCache : WritableDataSource<RankedSuggestionsResultItem, SuggestionQuery>(), SinkableObservable<SuggestionQuery, RankedSuggestionsResultItem> {

    /**
     * Sized for ten entries; what happens past that is decided by BoundedCache.
     */
    private val cache = BoundedCache<SuggestionQuery, RankedSuggestionsResultItem>(10)

    override fun attachSinkMuted(
        sink: DataSink,
        muted: Boolean
    ): SinkableObservable<SuggestionQuery, RankedSuggestionsResultItem> {
        return QueryFilterDataSources.sinkWith(this, sink, muted)
    }

    override fun close() {
        EmptyWriter.writeTo(this)
    }

    override fun map(transformer: Transformer3): SinkableObservable<SuggestionQuery, RankedSuggestionsResultItem> {
        return QueryFilterDataSources.map3(this, transformer)
    }

    override fun insertObjects(objects: Iterable<RankedSuggestionsResultItem>, flag: Boolean) {
        for (item in objects) {
            cache.put(item.queryToken, item)
            // Items whose token has no query are still put first and then passed to expire.
            if (!item.queryToken.hasQuery()) {
                cache.expire(item.queryToken)
            }
        }
    }

    override fun delete(deleteDescriptor: SuggestionQuery, flag: Boolean) {
        cache.remove(deleteDescriptor)
    }

    override fun attachSink(sink: DataSink): SinkableObservable<SuggestionQuery, RankedSuggestionsResultItem> {
        return QueryFilterDataSources.sinkTo(this, sink)
    }

    override fun load(args: SuggestionQuery): Single3<RankedSuggestionsResultItem> {
        val item = cache[args]
        // A miss yields an empty Single3 rather than an error, so callers get no value instead of
        // a failure.
        return if (item == null) {
            Single3.empty()
        } else {
            Single3.just(item)
        }
    }
}
